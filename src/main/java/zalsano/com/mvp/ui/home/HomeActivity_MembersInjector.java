/*
 * Gives a HomeActivity its presenter. The one provider is stored by the constructor or create, and
 * injectMembers throws for a null activity, otherwise assigning presenterProvider.get() to the
 * activity's presenter field.
 */
package zalsano.com.mvp.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.Presenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is set only when this runs, so the activity must be injected before it
    // uses the presenter.
    instance.presenter = presenterProvider.get();
  }
}
