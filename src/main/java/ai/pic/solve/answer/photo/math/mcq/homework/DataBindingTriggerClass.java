/*
 * An empty class with no members, holding no state or behaviour.
 */
package ai.pic.solve.answer.photo.math.mcq.homework;

public class DataBindingTriggerClass {
}
