/*
 * Supplies a SharePref through a Dagger Factory, which any Provider holder can call. create() or
 * the constructor binds one FragmentModule, and get() asks it for the preferences.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.utils.SharePref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.sharedPref$app_release() on every get(), so nothing is cached.
 */
public final class FragmentModule_SharedPref$app_releaseFactory implements Factory<SharePref> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_SharedPref$app_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SharePref get() {
    return Preconditions.checkNotNull(
        module.sharedPref$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_SharedPref$app_releaseFactory create(FragmentModule module) {
    return new FragmentModule_SharedPref$app_releaseFactory(module);
  }
}
