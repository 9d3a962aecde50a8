/*
 * Fills a SupportFragment's sharePref and SupportContract presenter from Providers kept since
 * construction, calling each provider's get on every injectMembers call.
 */
package zalsano.com.mvp.ui.support;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<SharePref> sharePrefProvider;

  private final Provider<SupportContract.Presenter> presenterProvider;

  public SupportFragment_MembersInjector(Provider<SharePref> sharePrefProvider,
      Provider<SupportContract.Presenter> presenterProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory whose arguments go SharePref provider first, then presenter provider, as in the
   * constructor.
   */
  public static MembersInjector<SupportFragment> create(Provider<SharePref> sharePrefProvider,
      Provider<SupportContract.Presenter> presenterProvider) {
    return new SupportFragment_MembersInjector(sharePrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SharePref is fetched before the presenter, so a failing SharePref provider leaves presenter
    // unassigned.
    instance.sharePref = sharePrefProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
