/*
 * Injects an AddSiteContract presenter and a SharePref into an AddSiteFragment, reading both from
 * Providers passed to the constructor or to create; each injectMembers call asks the providers
 * again.
 */
package zalsano.com.mvp.ui.site;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class AddSiteFragment_MembersInjector
    implements MembersInjector<AddSiteFragment> {
  private final Provider<AddSiteContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public AddSiteFragment_MembersInjector(Provider<AddSiteContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<AddSiteFragment> create(
      Provider<AddSiteContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new AddSiteFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(AddSiteFragment instance) {
    // Null is rejected before either provider is called, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes first; if its provider throws, sharePref stays unset.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
