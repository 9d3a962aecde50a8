/*
 * Dagger field injection for MyTeamFragment. The create method wraps the two providers. Each
 * injectMembers call then takes one value from each provider and stores it on the given fragment,
 * so whether fragments share these objects depends on how the providers are scoped.
 */
package zalsano.com.mvp.ui.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

/**
 * Sets presenter and then sharePref on an existing MyTeamFragment. Both fields must stay
 * non-private within this package.
 */
public final class MyTeamFragment_MembersInjector
    implements MembersInjector<MyTeamFragment> {
  private final Provider<MyTeamContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public MyTeamFragment_MembersInjector(Provider<MyTeamContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<MyTeamFragment> create(
      Provider<MyTeamContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new MyTeamFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(MyTeamFragment instance) {
    // A null fragment fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
