/*
 * Supplies MyTeamContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.team.MyTeamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myTeamPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyTeamPresenterFactory implements Factory<MyTeamContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyTeamPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MyTeamContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myTeamPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyTeamPresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyTeamPresenterFactory(module);
  }
}
