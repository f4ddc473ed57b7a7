/*
 * Assembles the Retrofit instance from four inputs: PreferenceHelper, Moshi, FlipperClient and
 * Context. Each comes from its own provider, and get() resolves all of them before passing them,
 * in that order, to AppModule.INSTANCE.provideRetrofit. Because nothing is stored, every get()
 * repeats all four lookups and asks AppModule for a Retrofit again. Any change to how one of these
 * four types is bound therefore changes how Retrofit is built.
 */
package com.example.homework.di;

import android.content.Context;

import com.example.homework.utils.PreferenceHelper;
import com.facebook.flipper.core.FlipperClient;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<FlipperClient> flipperClientProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRetrofitFactory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<Moshi> moshiProvider, Provider<FlipperClient> flipperClientProvider,
      Provider<Context> contextProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.moshiProvider = moshiProvider;
    this.flipperClientProvider = flipperClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // The four providers are resolved left to right before provideRetrofit runs, so a failure in
    // any one of them stops Retrofit from being built.
    return provideRetrofit(preferenceHelperProvider.get(), moshiProvider.get(), flipperClientProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<Moshi> moshiProvider,
      Provider<FlipperClient> flipperClientProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideRetrofitFactory(preferenceHelperProvider, moshiProvider, flipperClientProvider, contextProvider);
  }

  /**
   * The argument order must match the parameters of AppModule.provideRetrofit, and a null result
   * is rejected.
   */
  public static Retrofit provideRetrofit(PreferenceHelper preferenceHelper, Moshi moshi,
      FlipperClient flipperClient, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(preferenceHelper, moshi, flipperClient, context));
  }
}
