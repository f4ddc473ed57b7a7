/*
 * Empty final class with no fields or methods of its own.
 */
package com.example.homework.di;

public final class PxApplication_ComponentTreeDeps {
}
