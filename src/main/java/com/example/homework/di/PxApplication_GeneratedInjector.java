/*
 * Declares the one method through which SingletonC, which implements this interface, injects a
 * PxApplication.
 */
package com.example.homework.di;

public interface PxApplication_GeneratedInjector {
  void injectPxApplication(PxApplication PxApplication);
}
