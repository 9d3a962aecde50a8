/*
 * Wires HomeActivity injection. builder() collects an ActivityModule, build() refuses to proceed
 * without it, and the constructor captures the module in a lambda Provider handed to
 * HomeActivity_MembersInjector. inject() passes the activity to that injector, which calls the
 * lambda.
 */
package zalsano.com.mvp.di.component;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import zalsano.com.mvp.di.module.ActivityModule;
import zalsano.com.mvp.ui.home.HomeActivity;
import zalsano.com.mvp.ui.home.HomeActivity_MembersInjector;

/**
 * ActivityComponent backed by one ActivityModule. The presenter provider calls the module on every
 * injection, so each inject gets a new HomePresenter.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    final ActivityModule activityModule = builder.activityModule;
    // The lambda runs on each provider call, and a null from providePresenter becomes a
    // NullPointerException with this message.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(() -> Preconditions.checkNotNull(
            activityModule.providePresenter(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeActivity mainActivity) {
    homeActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {}

    public ActivityComponent build() {
      // A missing module fails here when building, not later at the first injection.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected at once, and calling this again replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
