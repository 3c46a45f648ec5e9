/*
 * Creates ChangeMobileComponent instances and uses them to inject ChangeMobileActivity. The call
 * order is builder(), both setters, build(), then the inject method. Each inject call builds a new
 * ChangeMobilePresenter from AppComponent's SMB repository and a view. The view comes from a
 * provider cached in the component, so repeated injections through one component reuse one view,
 * and the module produces it only when it is first needed.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.ChangeMobileActivity;
import ae.quavivik.smiles.settings.ChangeMobileActivity_MembersInjector;
import ae.quavivik.smiles.settings.di.module.ChangeMobileMvpModule;
import ae.quavivik.smiles.settings.di.module.ChangeMobileMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.settings.mvp.ChangeMobileContract;
import ae.quavivik.smiles.settings.mvp.ChangeMobilePresenter;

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
public final class DaggerChangeMobileComponent {
  public static Builder builder() {
    // Each Builder starts empty; both setters must be called before build().
    return new Builder();
  }

  public static final class Builder {
    private ChangeMobileMvpModule changeMobileMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null fails immediately with NullPointerException; a later call overwrites an earlier one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChangeMobileComponent build() {
      // Throws IllegalStateException here if either the module or AppComponent was never supplied.
      Preconditions.checkBuilderRequirement(changeMobileMvpModule, ChangeMobileMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ChangeMobileComponentImpl(changeMobileMvpModule, appComponent);
    }

    public Builder changeMobileMvpModule(ChangeMobileMvpModule changeMobileMvpModule) {
      this.changeMobileMvpModule = Preconditions.checkNotNull(changeMobileMvpModule);
      return this;
    }
  }

  private static final class ChangeMobileComponentImpl implements ChangeMobileComponent {
    /**
     * Self reference for SwitchingProvider, set by field initialization before the constructor
     * body runs initialize().
     */
    private final ChangeMobileComponentImpl changeMobileComponentImpl = this;

    private Provider<ChangeMobileContract.View> provideViewProvider;

    private final AppComponent appComponent;

    private final ChangeMobileMvpModule changeMobileMvpModule;

    private ChangeMobileComponentImpl(ChangeMobileMvpModule changeMobileMvpModuleParam,
        AppComponent appComponentParam) {

      // Both fields are stored before initialize(), and the view provider reads the module only
      // later, at its first get().
      this.appComponent = appComponentParam;
      this.changeMobileMvpModule = changeMobileMvpModuleParam;
      initialize(changeMobileMvpModuleParam, appComponentParam);

    }

    private ChangeMobilePresenter changeMobilePresenter() {
      // Builds a new presenter on every call; if AppComponent returns a null repository,
      // checkNotNullFromComponent throws NullPointerException.
      return new ChangeMobilePresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeMobileMvpModule changeMobileMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first result, so the module's provideView is called at most once
      // for this component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ChangeMobileContract.View>(changeMobileComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private ChangeMobileActivity injectChangeMobileActivity2(ChangeMobileActivity instance) {
      ChangeMobileActivity_MembersInjector.injectChangeMobilePresenter(instance, changeMobilePresenter());
      return instance;
    }

    @Override
    public void injectChangeMobileActivity(ChangeMobileActivity baseActivity) {
      injectChangeMobileActivity2(baseActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ChangeMobileComponentImpl changeMobileComponentImpl;

      private final int id;

      SwitchingProvider(ChangeMobileComponentImpl changeMobileComponentImpl, int id) {
        this.changeMobileComponentImpl = changeMobileComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.settings.mvp.ChangeMobileContract.View 
          // Id 0, assigned in initialize(), is the only case; any other id is an internal error
          // and raises AssertionError.
          return (T) ChangeMobileMvpModule_ProvideViewFactory.provideView(changeMobileComponentImpl.changeMobileMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
