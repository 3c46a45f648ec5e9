/*
 * Builds and runs the email verification injection graph. A caller gets a Builder, supplies an
 * EmailVerificationMvpModule and an AppComponent, and calls build to get an
 * EmailVerificationComponent. Each call to inject a VerifyEmailBottomSheetFragment creates a new
 * EmailVerificationPresenter from the app's repository and the module's view, and stores it in the
 * fragment. The view comes from the module only once per component and is then shared by every
 * presenter that component makes.
 */
package ae.quavivik.smiles.mamba.cart.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.cart.VerifyEmailBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.VerifyEmailBottomSheetFragment_MembersInjector;
import ae.quavivik.smiles.mamba.cart.di.module.EmailVerificationMvpModule;
import ae.quavivik.smiles.mamba.cart.di.module.EmailVerificationMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationContract$View;
import ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEmailVerificationComponent {
  private DaggerEmailVerificationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Builder state. Both values are required by build, and each setter rejects null as soon as it
     * is called.
     */
    private EmailVerificationMvpModule emailVerificationMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder emailVerificationMvpModule(
        EmailVerificationMvpModule emailVerificationMvpModule) {
      this.emailVerificationMvpModule = Preconditions.checkNotNull(emailVerificationMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EmailVerificationComponent build() {
      // build fails here, naming the missing class, if either setter was skipped, so a component
      // never exists without its module and app graph.
      Preconditions.checkBuilderRequirement(emailVerificationMvpModule, EmailVerificationMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EmailVerificationComponentImpl(emailVerificationMvpModule, appComponent);
    }
  }

  private static final class EmailVerificationComponentImpl implements EmailVerificationComponent {
    private final EmailVerificationMvpModule emailVerificationMvpModule;

    private final AppComponent appComponent;

    /**
     * Reference to this component, passed to SwitchingProvider so the provider can read the module
     * field.
     */
    private final EmailVerificationComponentImpl emailVerificationComponentImpl = this;

    private Provider<EmailVerificationContract$View> provideViewProvider;

    private EmailVerificationComponentImpl(
        EmailVerificationMvpModule emailVerificationMvpModuleParam,
        AppComponent appComponentParam) {
      this.emailVerificationMvpModule = emailVerificationMvpModuleParam;
      this.appComponent = appComponentParam;
      initialize(emailVerificationMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmailVerificationMvpModule emailVerificationMvpModuleParam,
        final AppComponent appComponentParam) {
      // The provider is wrapped in DoubleCheck, so the first get calls the module and later gets
      // return that same view object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<EmailVerificationContract$View>(emailVerificationComponentImpl, 0));
    }

    private EmailVerificationPresenter emailVerificationPresenter() {
      // The repository comes from AppComponent and must be non-null, or checkNotNullFromComponent
      // throws. The view comes from the cached provider.
      return new EmailVerificationPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectVerifyEmailBottomSheetFragment(
        VerifyEmailBottomSheetFragment verifyEmailBottomSheetFragment) {
      injectVerifyEmailBottomSheetFragment2(verifyEmailBottomSheetFragment);
    }

    @CanIgnoreReturnValue
    private VerifyEmailBottomSheetFragment injectVerifyEmailBottomSheetFragment2(
        VerifyEmailBottomSheetFragment instance) {
      // Each injection builds its own presenter. Injecting the same fragment twice replaces the
      // earlier presenter with a new one that uses the same view.
      VerifyEmailBottomSheetFragment_MembersInjector.injectEmailVerificationPresenter(instance, emailVerificationPresenter());
      return instance;
    }

    /**
     * Lazily produces a binding chosen by id, deferring the module call until the first get.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final EmailVerificationComponentImpl emailVerificationComponentImpl;

      private final int id;

      SwitchingProvider(EmailVerificationComponentImpl emailVerificationComponentImpl, int id) {
        this.emailVerificationComponentImpl = emailVerificationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only id in use and yields the module's view. Any other id is an internal
        // error and raises an AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationContract$View 
          return (T) EmailVerificationMvpModule_ProvideViewFactory.provideView(emailVerificationComponentImpl.emailVerificationMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
