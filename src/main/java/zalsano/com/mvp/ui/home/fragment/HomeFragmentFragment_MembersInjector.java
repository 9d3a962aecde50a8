/*
 * Fills a HomeFragmentFragment's sharePref and presenter fields. The two providers are stored
 * through the constructor or create, and each injectMembers call rejects a null fragment before
 * pulling one value from each provider into it.
 */
package zalsano.com.mvp.ui.home.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class HomeFragmentFragment_MembersInjector implements
    MembersInjector<HomeFragmentFragment> {
  private final Provider<SharePref> sharePrefProvider;

  private final Provider<HomeFragmentContract.Presenter> presenterProvider;

  public HomeFragmentFragment_MembersInjector(Provider<SharePref> sharePrefProvider,
      Provider<HomeFragmentContract.Presenter> presenterProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragmentFragment> create(
      Provider<SharePref> sharePrefProvider,
      Provider<HomeFragmentContract.Presenter> presenterProvider) {
    return new HomeFragmentFragment_MembersInjector(sharePrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragmentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Here sharePref is written before presenter. If presenterProvider.get throws, the fragment
    // already holds the new SharePref, but its presenter is unchanged.
    instance.sharePref = sharePrefProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
