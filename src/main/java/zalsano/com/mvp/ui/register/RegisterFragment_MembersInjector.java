/*
 * Sets the presenter field of a RegisterFragment from a stored Provider of
 * RegisterContract.Presenter, calling get each time injectMembers runs.
 */
package zalsano.com.mvp.ui.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector
    implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterContract.Presenter> presenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterContract.Presenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A null target throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so presenter must be visible within this package.
    instance.presenter = presenterProvider.get();
  }
}
