/*
 * Wires ChangeEmailComponent. A Builder collects a ChangeEmailMvpModule and the AppComponent,
 * build() checks both and creates the component, and its inject method gives a ChangeEmailActivity
 * its presenter. Each injection constructs a new ChangeEmailPresenter with AppComponent's SMB
 * repository and a view from a cached provider, so one component hands the same view to every
 * presenter it makes. The module is asked for the view lazily, on the first injection.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.ChangeEmailActivity;
import ae.quavivik.smiles.settings.ChangeEmailActivity_MembersInjector;
import ae.quavivik.smiles.settings.di.module.ChangeEmailMvpModule;
import ae.quavivik.smiles.settings.di.module.ChangeEmailMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.settings.mvp.ChangeEmailContract;
import ae.quavivik.smiles.settings.mvp.ChangeEmailPresenter;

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
public final class DaggerChangeEmailComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ChangeEmailMvpModule changeEmailMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null at once instead of failing later in build(); repeated
      // calls keep the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChangeEmailComponent build() {
      // Both requirements must be set through the setters, in any order; a missing one throws
      // IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(changeEmailMvpModule, ChangeEmailMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ChangeEmailComponentImpl(changeEmailMvpModule, appComponent);
    }

    public Builder changeEmailMvpModule(ChangeEmailMvpModule changeEmailMvpModule) {
      this.changeEmailMvpModule = Preconditions.checkNotNull(changeEmailMvpModule);
      return this;
    }
  }

  private static final class ChangeEmailComponentImpl implements ChangeEmailComponent {
    /**
     * Already assigned when the constructor body calls initialize(), because field initializers
     * run first.
     */
    private final ChangeEmailComponentImpl changeEmailComponentImpl = this;

    private Provider<ChangeEmailContract.View> provideViewProvider;

    private final AppComponent appComponent;

    private final ChangeEmailMvpModule changeEmailMvpModule;

    private ChangeEmailComponentImpl(ChangeEmailMvpModule changeEmailMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.changeEmailMvpModule = changeEmailMvpModuleParam;
      initialize(changeEmailMvpModuleParam, appComponentParam);

    }

    private ChangeEmailPresenter changeEmailPresenter() {
      // Builds a fresh presenter on each call; checkNotNullFromComponent fails with
      // NullPointerException if AppComponent yields a null repository.
      return new ChangeEmailPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeEmailMvpModule changeEmailMvpModuleParam,
        final AppComponent appComponentParam) {
      // Wrapping in DoubleCheck memoizes the view: provideView runs on the first get() only, and
      // later calls return that same object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ChangeEmailContract.View>(changeEmailComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private ChangeEmailActivity injectChangeEmailActivity2(ChangeEmailActivity instance) {
      // Writes the presenter into the activity's injected field; the public method below does not
      // use the returned instance.
      ChangeEmailActivity_MembersInjector.injectChangeEmailPresenter(instance, changeEmailPresenter());
      return instance;
    }

    @Override
    public void injectChangeEmailActivity(ChangeEmailActivity baseActivity) {
      injectChangeEmailActivity2(baseActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ChangeEmailComponentImpl changeEmailComponentImpl;

      private final int id;

      SwitchingProvider(ChangeEmailComponentImpl changeEmailComponentImpl, int id) {
        this.changeEmailComponentImpl = changeEmailComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.settings.mvp.ChangeEmailContract.View 
          // Reads the module from the component when called, not when constructed; an id other
          // than 0 is never created and raises AssertionError.
          return (T) ChangeEmailMvpModule_ProvideViewFactory.provideView(changeEmailComponentImpl.changeEmailMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
