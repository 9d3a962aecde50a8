/*
 * Supplies MyAccountContract.Presenter through a Dagger Factory, which any Provider holder can
 * call. create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.account.MyAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myAccountPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyAccountPresenterFactory implements Factory<MyAccountContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyAccountPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MyAccountContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myAccountPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyAccountPresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyAccountPresenterFactory(module);
  }
}
