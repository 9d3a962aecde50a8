/*
 * Gives a CovidFragment its sharePref field. The provider is stored at construction, and each
 * injectMembers call writes sharePrefProvider.get() into the fragment after first throwing
 * NullPointerException for a null fragment.
 */
package zalsano.com.mvp.ui.covid;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class CovidFragment_MembersInjector implements MembersInjector<CovidFragment> {
  private final Provider<SharePref> sharePrefProvider;

  public CovidFragment_MembersInjector(Provider<SharePref> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<CovidFragment> create(Provider<SharePref> sharePrefProvider) {
    return new CovidFragment_MembersInjector(sharePrefProvider);
  }

  @Override
  public void injectMembers(CovidFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs on every call, so a second injection replaces the field with whatever the provider
    // returns then.
    instance.sharePref = sharePrefProvider.get();
  }
}
