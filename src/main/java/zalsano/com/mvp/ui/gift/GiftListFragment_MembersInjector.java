/*
 * Fills four fields of a GiftListFragment: sharePref, presenter, adapter and context1. create and
 * the constructor store one provider per field. Each injectMembers call rejects a null fragment,
 * then asks each provider in turn and writes the result into the matching field. The adapter and
 * the Android Context reach the fragment this way, so none of the four needs to be built inside
 * it.
 */
package zalsano.com.mvp.ui.gift;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class GiftListFragment_MembersInjector implements MembersInjector<GiftListFragment> {
  private final Provider<SharePref> sharePrefProvider;

  private final Provider<GiftContract.Presenter> presenterProvider;

  private final Provider<GiftListAdapter> adapterProvider;

  private final Provider<Context> context1Provider;

  public GiftListFragment_MembersInjector(Provider<SharePref> sharePrefProvider,
      Provider<GiftContract.Presenter> presenterProvider, Provider<GiftListAdapter> adapterProvider,
      Provider<Context> context1Provider) {
    this.sharePrefProvider = sharePrefProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.context1Provider = context1Provider;
  }

  public static MembersInjector<GiftListFragment> create(Provider<SharePref> sharePrefProvider,
      Provider<GiftContract.Presenter> presenterProvider,
      Provider<GiftListAdapter> adapterProvider, Provider<Context> context1Provider) {
    return new GiftListFragment_MembersInjector(sharePrefProvider, presenterProvider, adapterProvider, context1Provider);
  }

  @Override
  public void injectMembers(GiftListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in a fixed order: sharePref, presenter, adapter, context1. If, for
    // example, adapterProvider.get throws, sharePref and presenter are already set, while adapter
    // and context1 keep their earlier values.
    instance.sharePref = sharePrefProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.context1 = context1Provider.get();
  }
}
