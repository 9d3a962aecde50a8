/*
 * Fills a MyAccountFragment's presenter and sharePref fields from two Dagger providers. create and
 * the constructor only store the providers. Each injectMembers call then asks both providers for a
 * value and writes it straight into the fragment.
 */
package zalsano.com.mvp.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public MyAccountFragment_MembersInjector(Provider<MyAccountContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<MyAccountContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new MyAccountFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // A null target fails here before either provider is queried, so a bad call triggers no
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
