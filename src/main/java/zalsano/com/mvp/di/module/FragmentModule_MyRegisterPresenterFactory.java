/*
 * Supplies RegisterContract.Presenter through a Dagger Factory, which any Provider holder can
 * call. create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myRegisterPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyRegisterPresenterFactory implements Factory<RegisterContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyRegisterPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myRegisterPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyRegisterPresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyRegisterPresenterFactory(module);
  }
}
