/*
 * Supplies AddTeamContract.Presenter through a Dagger Factory, which any Provider holder can call.
 * create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.team.add.AddTeamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.addTeamPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_AddTeamPresenterFactory implements Factory<AddTeamContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_AddTeamPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public AddTeamContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.addTeamPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_AddTeamPresenterFactory create(FragmentModule module) {
    return new FragmentModule_AddTeamPresenterFactory(module);
  }
}
