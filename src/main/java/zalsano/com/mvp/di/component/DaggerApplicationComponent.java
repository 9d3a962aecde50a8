/*
 * Builds an ApplicationComponent from an ApplicationModule. The builder checks that the module is
 * present, but the constructor keeps no reference to it, so the module is never called from here.
 */
package zalsano.com.mvp.di.component;

import dagger.internal.Preconditions;

import zalsano.com.mvp.BaseApp;
import zalsano.com.mvp.di.module.ApplicationModule;

/**
 * ApplicationComponent backed by one ApplicationModule. BaseApp has no @Inject members, so
 * inject(BaseApp) sets nothing.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private DaggerApplicationComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseApp application) {}

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Without an earlier applicationModule(...) call, building fails, even though the component
      // never uses the module.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
