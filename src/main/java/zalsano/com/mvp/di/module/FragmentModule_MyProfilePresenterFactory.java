/*
 * Supplies MyProfileContract.Presenter through a Dagger Factory, which any Provider holder can
 * call. create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.profile.MyProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myProfilePresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyProfilePresenterFactory implements Factory<MyProfileContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyProfilePresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MyProfileContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myProfilePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyProfilePresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyProfilePresenterFactory(module);
  }
}
