/*
 * Supplies a MyProfileFragment with its presenter and SharePref by calling the two Providers
 * captured at construction whenever injectMembers runs; only the providers are held here, so each
 * call reads them again.
 */
package zalsano.com.mvp.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class MyProfileFragment_MembersInjector
    implements MembersInjector<MyProfileFragment> {
  private final Provider<MyProfileContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public MyProfileFragment_MembersInjector(
      Provider<MyProfileContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  /**
   * Static factory taking the presenter provider first, then the SharePref provider, in the same
   * order as the constructor.
   */
  public static MembersInjector<MyProfileFragment> create(
      Provider<MyProfileContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new MyProfileFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before sharePref; if its provider throws, neither field is changed.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
