/*
 * Sets the sharePref field on an already constructed MyProfilePresenter, reading a Provider stored
 * at construction each time injectMembers is called.
 */
package zalsano.com.mvp.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class MyProfilePresenter_MembersInjector
    implements MembersInjector<MyProfilePresenter> {
  private final Provider<SharePref> sharePrefProvider;

  public MyProfilePresenter_MembersInjector(Provider<SharePref> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<MyProfilePresenter> create(Provider<SharePref> sharePrefProvider) {
    return new MyProfilePresenter_MembersInjector(sharePrefProvider);
  }

  @Override
  public void injectMembers(MyProfilePresenter instance) {
    // A null target throws NullPointerException and the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so sharePref must not be private and must be reachable from
    // this package.
    instance.sharePref = sharePrefProvider.get();
  }
}
