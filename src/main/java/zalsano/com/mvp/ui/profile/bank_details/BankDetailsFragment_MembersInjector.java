/*
 * Injects a BankDetailsContract presenter and a SharePref into a BankDetailsFragment, taking each
 * from a Provider held since construction; every injectMembers call fetches both again rather than
 * reusing earlier results.
 */
package zalsano.com.mvp.ui.profile.bank_details;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class BankDetailsFragment_MembersInjector
    implements MembersInjector<BankDetailsFragment> {
  private final Provider<BankDetailsContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public BankDetailsFragment_MembersInjector(
      Provider<BankDetailsContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: the presenter provider, then
   * the SharePref provider.
   */
  public static MembersInjector<BankDetailsFragment> create(
      Provider<BankDetailsContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new BankDetailsFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(BankDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters only on failure: if the presenter provider throws, sharePref is not
    // assigned.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
