/*
 * Holds the single binding-variable id, _all, numbered zero, that the layout mapper resolves.
 */
package ai.pic.solve.answer.photo.math.mcq.homework;

public class BR {
  public static final int _all = 0;
}
