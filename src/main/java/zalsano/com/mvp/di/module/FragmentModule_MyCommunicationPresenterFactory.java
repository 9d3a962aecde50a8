/*
 * Supplies CommunicationContract.Presenter through a Dagger Factory, which any Provider holder can
 * call. create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.communication.CommunicationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myCommunicationPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyCommunicationPresenterFactory implements Factory<CommunicationContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyCommunicationPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public CommunicationContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myCommunicationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyCommunicationPresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyCommunicationPresenterFactory(module);
  }
}
