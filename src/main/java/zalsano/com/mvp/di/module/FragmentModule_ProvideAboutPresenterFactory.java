package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.provideAboutPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_ProvideAboutPresenterFactory implements Factory<SplashContract.Presenter> {
  private final FragmentModule module;

  public FragmentModule_ProvideAboutPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideAboutPresenterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideAboutPresenterFactory(module);
  }
}
