/*
 * Injects a SplashContract presenter and a SharePref into a SplashFragment from two Providers
 * captured at construction, fetching both again on every injectMembers call.
 */
package zalsano.com.mvp.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class SplashFragment_MembersInjector
    implements MembersInjector<SplashFragment> {
  private final Provider<SplashContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public SplashFragment_MembersInjector(Provider<SplashContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new SplashFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // A null target stops here with NullPointerException, before either provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first; both fields are written directly, so neither may be private
    // and both must be reachable from this package.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
