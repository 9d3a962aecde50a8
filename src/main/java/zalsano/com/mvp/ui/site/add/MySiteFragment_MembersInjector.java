/*
 * Supplies a MySiteFragment with a MySiteContract presenter and a SharePref, each pulled from a
 * Provider held since construction whenever injectMembers is called.
 */
package zalsano.com.mvp.ui.site.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class MySiteFragment_MembersInjector implements MembersInjector<MySiteFragment> {
  private final Provider<MySiteContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public MySiteFragment_MembersInjector(Provider<MySiteContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  /**
   * Static factory with the constructor's argument order: the presenter provider before the
   * SharePref provider.
   */
  public static MembersInjector<MySiteFragment> create(
      Provider<MySiteContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new MySiteFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(MySiteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, so an exception from the presenter provider leaves
    // sharePref unassigned.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
