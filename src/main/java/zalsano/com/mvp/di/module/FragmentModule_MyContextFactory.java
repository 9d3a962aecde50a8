/*
 * Supplies a Context through a Dagger Factory, which any Provider holder can call. create() or the
 * constructor binds one FragmentModule, and get() asks it for the context.
 */
package zalsano.com.mvp.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myContext() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyContextFactory implements Factory<Context> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.myContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyContextFactory create(FragmentModule module) {
    return new FragmentModule_MyContextFactory(module);
  }
}
