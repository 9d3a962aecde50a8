/*
 * Supplies GiftContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.gift.GiftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.giftListPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_GiftListPresenterFactory implements Factory<GiftContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_GiftListPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public GiftContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.giftListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_GiftListPresenterFactory create(FragmentModule module) {
    return new FragmentModule_GiftListPresenterFactory(module);
  }
}
