/*
 * Gives a CovidThanksFragment its sharePref field. The single provider is kept from construction
 * or create, and injectMembers checks for a null target before writing the provided value into the
 * fragment.
 */
package zalsano.com.mvp.ui.covid;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class CovidThanksFragment_MembersInjector implements
    MembersInjector<CovidThanksFragment> {
  private final Provider<SharePref> sharePrefProvider;

  public CovidThanksFragment_MembersInjector(Provider<SharePref> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<CovidThanksFragment> create(
      Provider<SharePref> sharePrefProvider) {
    return new CovidThanksFragment_MembersInjector(sharePrefProvider);
  }

  @Override
  public void injectMembers(CovidThanksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked each time, so whether repeated injections share one SharePref depends
    // on the provider's binding.
    instance.sharePref = sharePrefProvider.get();
  }
}
