/*
 * Supplies SupportContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.support.SupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.supportPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_SupportPresenterFactory implements Factory<SupportContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_SupportPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SupportContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.supportPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_SupportPresenterFactory create(FragmentModule module) {
    return new FragmentModule_SupportPresenterFactory(module);
  }
}
