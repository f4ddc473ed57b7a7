// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel, which the registry does not serve. The
// committed component tree installs these two modules; view-model factories come from Hilt's own
// DefaultViewModelFactories and HiltViewModelFactory, so the modules bind nothing.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  @Module
  public abstract static class ActivityModule {
    private ActivityModule() {}
  }

  @Module
  public abstract static class FragmentModule {
    private FragmentModule() {}
  }
}
