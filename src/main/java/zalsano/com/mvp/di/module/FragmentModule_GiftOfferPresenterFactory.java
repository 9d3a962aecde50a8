/*
 * Supplies OfferContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.offer.OfferContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.giftOfferPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_GiftOfferPresenterFactory implements Factory<OfferContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_GiftOfferPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public OfferContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.giftOfferPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_GiftOfferPresenterFactory create(FragmentModule module) {
    return new FragmentModule_GiftOfferPresenterFactory(module);
  }
}
