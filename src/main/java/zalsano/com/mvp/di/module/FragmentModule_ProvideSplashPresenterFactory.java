/*
 * Supplies SplashContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.provideSplashPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_ProvideSplashPresenterFactory implements Factory<SplashContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_ProvideSplashPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideSplashPresenterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideSplashPresenterFactory(module);
  }
}
