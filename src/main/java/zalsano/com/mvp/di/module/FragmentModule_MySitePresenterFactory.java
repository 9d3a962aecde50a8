/*
 * Supplies MySiteContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.site.add.MySiteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.mySitePresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MySitePresenterFactory implements Factory<MySiteContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MySitePresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MySiteContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.mySitePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MySitePresenterFactory create(FragmentModule module) {
    return new FragmentModule_MySitePresenterFactory(module);
  }
}
