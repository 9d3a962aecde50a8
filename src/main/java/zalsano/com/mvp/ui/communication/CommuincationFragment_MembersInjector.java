/*
 * Fills a CommuincationFragment's presenter and sharePref fields from two Dagger providers. The
 * constructor and create only store the providers, and injectMembers performs the actual writes on
 * the instance it is given.
 */
package zalsano.com.mvp.ui.communication;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class CommuincationFragment_MembersInjector implements
    MembersInjector<CommuincationFragment> {
  private final Provider<CommunicationContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public CommuincationFragment_MembersInjector(
      Provider<CommunicationContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<CommuincationFragment> create(
      Provider<CommunicationContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new CommuincationFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(CommuincationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried again on every call, so injecting the same fragment twice
    // reassigns both fields. Whether the same objects come back depends on how each provider is
    // bound.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
