/*
 * Supplies VideoContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.communication.video.VideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myVideoPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyVideoPresenterFactory implements Factory<VideoContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyVideoPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myVideoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyVideoPresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyVideoPresenterFactory(module);
  }
}
