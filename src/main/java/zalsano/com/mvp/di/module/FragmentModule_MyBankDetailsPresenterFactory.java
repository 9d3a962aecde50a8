/*
 * Supplies BankDetailsContract.Presenter through a Dagger Factory, which any Provider holder can
 * call. create() or the constructor binds one FragmentModule, and get() asks it for the presenter.
 */
package zalsano.com.mvp.di.module;

import zalsano.com.mvp.ui.profile.bank_details.BankDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls FragmentModule.myBankDetailsPresenter() on every get(), so nothing is cached.
 */
public final class FragmentModule_MyBankDetailsPresenterFactory implements Factory<BankDetailsContract.Presenter> {
  /**
   * Kept for the factory's whole life, so every get() uses this same module.
   */
  private final FragmentModule module;

  public FragmentModule_MyBankDetailsPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BankDetailsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.myBankDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_MyBankDetailsPresenterFactory create(FragmentModule module) {
    return new FragmentModule_MyBankDetailsPresenterFactory(module);
  }
}
