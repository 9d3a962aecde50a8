/*
 * Injects a SharePref and an OfferContract presenter into an existing OfferFragment, reading both
 * Providers kept from construction each time injectMembers runs.
 */
package zalsano.com.mvp.ui.offer;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class OfferFragment_MembersInjector implements MembersInjector<OfferFragment> {
  private final Provider<SharePref> sharePrefProvider;

  private final Provider<OfferContract.Presenter> presenterProvider;

  public OfferFragment_MembersInjector(Provider<SharePref> sharePrefProvider,
      Provider<OfferContract.Presenter> presenterProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to calling the constructor; the argument order is the SharePref provider,
   * then the presenter provider.
   */
  public static MembersInjector<OfferFragment> create(Provider<SharePref> sharePrefProvider,
      Provider<OfferContract.Presenter> presenterProvider) {
    return new OfferFragment_MembersInjector(sharePrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OfferFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so if the SharePref provider throws, presenter is left
    // untouched.
    instance.sharePref = sharePrefProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
