package zalsano.com.mvp.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myContex() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyContexFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_MyContexFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.myContex(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyContexFactory create(FragmentModule module) {
    return new FragmentModule_MyContexFactory(module);
  }
}
