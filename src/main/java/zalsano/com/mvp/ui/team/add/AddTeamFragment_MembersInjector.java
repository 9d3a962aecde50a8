/*
 * Dagger field injection for AddTeamFragment, built through create from the two providers. Every
 * injectMembers call fetches a fresh get from each provider and assigns it to the fragment passed
 * in, so sharing of the presenter or preferences follows the providers' scoping.
 */
package zalsano.com.mvp.ui.team.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

/**
 * Sets presenter and then sharePref on an existing AddTeamFragment. Both fields must stay
 * non-private within this package.
 */
public final class AddTeamFragment_MembersInjector
    implements MembersInjector<AddTeamFragment> {
  private final Provider<AddTeamContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public AddTeamFragment_MembersInjector(Provider<AddTeamContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<AddTeamFragment> create(
      Provider<AddTeamContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new AddTeamFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(AddTeamFragment instance) {
    // A null fragment stops here with the exception, so neither provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
