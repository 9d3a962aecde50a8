/*
 * Supplies HomeFragmentContract.Presenter through a Dagger Factory, which any Provider holder can
 * call. create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.home.fragment.HomeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.homeFragmentPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_HomeFragmentPresenterFactory implements Factory<HomeFragmentContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_HomeFragmentPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragmentContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.homeFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_HomeFragmentPresenterFactory create(FragmentModule module) {
    return new FragmentModule_HomeFragmentPresenterFactory(module);
  }
}
