/*
 * Supplies AddSiteContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.site.AddSiteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.addSitePresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_AddSitePresenterFactory implements Factory<AddSiteContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_AddSitePresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public AddSiteContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.addSitePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_AddSitePresenterFactory create(FragmentModule module) {
    return new FragmentModule_AddSitePresenterFactory(module);
  }
}
