/*
 * Gives an existing BankDetailsPresenter its sharePref by calling a Provider kept from
 * construction, once per injectMembers call.
 */
package zalsano.com.mvp.ui.profile.bank_details;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class BankDetailsPresenter_MembersInjector
    implements MembersInjector<BankDetailsPresenter> {
  private final Provider<SharePref> sharePrefProvider;

  public BankDetailsPresenter_MembersInjector(Provider<SharePref> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<BankDetailsPresenter> create(
      Provider<SharePref> sharePrefProvider) {
    return new BankDetailsPresenter_MembersInjector(sharePrefProvider);
  }

  @Override
  public void injectMembers(BankDetailsPresenter instance) {
    // Rejects a null target before touching the provider, so no SharePref is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so sharePref must be reachable from this package.
    instance.sharePref = sharePrefProvider.get();
  }
}
