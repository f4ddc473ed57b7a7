/*
 * Produces the FlipperClient through AppModule.INSTANCE.provideFlipper, feeding it the Context
 * supplied by the stored provider.
 */
package com.example.homework.di;

import android.content.Context;

import com.facebook.flipper.core.FlipperClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFlipperFactory implements Factory<FlipperClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFlipperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FlipperClient get() {
    // Each get() resolves the context and calls AppModule again, and nothing here remembers the
    // client.
    return provideFlipper(contextProvider.get());
  }

  public static AppModule_ProvideFlipperFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFlipperFactory(contextProvider);
  }

  /**
   * Usable directly when the caller already holds a Context; the result is still null-checked.
   */
  public static FlipperClient provideFlipper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFlipper(context));
  }
}
