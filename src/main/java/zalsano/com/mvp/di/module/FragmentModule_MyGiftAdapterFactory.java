/*
 * Supplies a GiftListAdapter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the adapter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.gift.GiftListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myGiftAdapter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyGiftAdapterFactory implements Factory<GiftListAdapter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyGiftAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public GiftListAdapter get() {
    return Preconditions.checkNotNull(
        module.myGiftAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyGiftAdapterFactory create(FragmentModule module) {
    return new FragmentModule_MyGiftAdapterFactory(module);
  }
}
