/*
 * Supplies CatalogueContract.Presenter through a Dagger Factory, which any Provider holder can
 * call. create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.catalogue.CatalogueContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myCataloguePresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyCataloguePresenterFactory implements Factory<CatalogueContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyCataloguePresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public CatalogueContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myCataloguePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyCataloguePresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyCataloguePresenterFactory(module);
  }
}
