/*
 * Wires a ForgotPasswordActivity to its presenter. The builder needs a ForgotPasswordMvpModule and
 * an AppComponent. On each injection the component makes a ForgotPasswordPresenter from
 * AppComponent's repository and a view that the module supplies once and that is then cached. The
 * activity receives that presenter through its members injector.
 */
package ae.quavivik.smiles.login.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.ForgotPasswordActivity;
import ae.quavivik.smiles.login.ForgotPasswordActivity_MembersInjector;
import ae.quavivik.smiles.login.di.module.ForgotPasswordMvpModule;
import ae.quavivik.smiles.login.di.module.ForgotPasswordMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.login.mvp.ForgotPasswordContract;
import ae.quavivik.smiles.login.mvp.ForgotPasswordPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerForgotPasswordComponent {
  /**
   * Returns a new builder. Neither input has a default, so both setters must be called before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ForgotPasswordMvpModule forgotPasswordMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder forgotPasswordMvpModule(ForgotPasswordMvpModule forgotPasswordMvpModule) {
      // Null throws NullPointerException at once rather than failing later in build.
      this.forgotPasswordMvpModule = Preconditions.checkNotNull(forgotPasswordMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForgotPasswordComponent build() {
      // These checks fail with IllegalStateException naming the type that was never set.
      Preconditions.checkBuilderRequirement(forgotPasswordMvpModule, ForgotPasswordMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ForgotPasswordComponentImpl(forgotPasswordMvpModule, appComponent);
    }
  }

  private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
    /**
     * Passed to SwitchingProvider so that get can reach the module stored in this instance.
     */
    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl = this;

    private final AppComponent appComponent;

    private final ForgotPasswordMvpModule forgotPasswordMvpModule;

    private Provider<ForgotPasswordContract.View> provideViewProvider;

    private ForgotPasswordComponentImpl(ForgotPasswordMvpModule forgotPasswordMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.forgotPasswordMvpModule = forgotPasswordMvpModuleParam;
      initialize(forgotPasswordMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ForgotPasswordMvpModule forgotPasswordMvpModuleParam,
        final AppComponent appComponentParam) {
      // The module's view factory sits behind DoubleCheck, which calls it once and then keeps
      // returning the same object. Two presenters made by one component therefore share one view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ForgotPasswordContract.View>(forgotPasswordComponentImpl, 0));
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity2(forgotPasswordActivity);
    }

    private ForgotPasswordPresenter forgotPasswordPresenter() {
      // This binding has no scope, so two inject calls create two presenters. A null repository
      // from AppComponent throws NullPointerException.
      return new ForgotPasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @CanIgnoreReturnValue
    private ForgotPasswordActivity injectForgotPasswordActivity2(
        ForgotPasswordActivity instance) {
      // Builds the presenter and sets it on the activity in one step. Calling inject again
      // replaces the presenter with a new one.
      ForgotPasswordActivity_MembersInjector.injectForgotPasswordPresenter(instance, forgotPasswordPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ForgotPasswordComponentImpl forgotPasswordComponentImpl;

      private final int id;

      SwitchingProvider(ForgotPasswordComponentImpl forgotPasswordComponentImpl, int id) {
        this.forgotPasswordComponentImpl = forgotPasswordComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is created in initialize; an unknown id throws AssertionError.
        switch (id) {
          case 0: // ForgotPasswordContract.View
          return (T) ForgotPasswordMvpModule_ProvideViewFactory.provideView(forgotPasswordComponentImpl.forgotPasswordMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
