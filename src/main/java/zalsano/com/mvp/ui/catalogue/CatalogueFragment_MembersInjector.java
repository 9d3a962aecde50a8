/*
 * Fills a CatalogueFragment's presenter and sharePref fields. The two providers are stored once
 * through create or the constructor, and each injectMembers call pulls a value from each provider
 * into the fragment.
 */
package zalsano.com.mvp.ui.catalogue;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class CatalogueFragment_MembersInjector implements MembersInjector<CatalogueFragment> {
  private final Provider<CatalogueContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public CatalogueFragment_MembersInjector(Provider<CatalogueContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<CatalogueFragment> create(
      Provider<CatalogueContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new CatalogueFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(CatalogueFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs presenter first, then sharePref. If presenterProvider.get throws, the
    // fragment's sharePref field is left as it was.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
