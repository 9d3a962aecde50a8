/*
 * Supplies LoginContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.loginPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_LoginPresenterFactory implements Factory<LoginContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_LoginPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.loginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_LoginPresenterFactory create(FragmentModule module) {
    return new FragmentModule_LoginPresenterFactory(module);
  }
}
