/*
 * Builds the object graph that gives an AddMembershipActivity its presenter. A Builder collects
 * the module and the app component, and build() checks both before creating the private
 * implementation. Each injection call then builds a new AddMembershipPresenter from two parts: the
 * app component's SMBRepository, and a view that the module provides. That view is created once
 * per component instance and reused afterwards.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.AddMembershipActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipContract$View;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipPresenter;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAddMembershipComponent {
  // Returns a Builder with neither dependency set, so both setters must be called before build()
  // succeeds.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AddMembershipMvpModule addMembershipMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addMembershipMvpModule(AddMembershipMvpModule addMembershipMvpModule) {
      // A null argument fails here at once with NullPointerException, not later at build().
      this.addMembershipMvpModule = Preconditions.checkNotNull(addMembershipMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddMembershipComponent build() {
      // If either dependency was never set, build() throws IllegalStateException naming the
      // missing type, so no half-wired component is returned.
      Preconditions.checkBuilderRequirement(addMembershipMvpModule, AddMembershipMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddMembershipComponentImpl(addMembershipMvpModule, appComponent);
    }
  }

  private static final class AddMembershipComponentImpl implements AddMembershipComponent {
    private final AddMembershipMvpModule addMembershipMvpModule;

    private final AppComponent appComponent;

    /**
     * The field initializer runs before the constructor body, so this reference already exists
     * when initialize() passes it to the SwitchingProvider.
     */
    private final AddMembershipComponentImpl addMembershipComponentImpl = this;

    private Provider<AddMembershipContract$View> provideViewProvider;

    private AddMembershipComponentImpl(AddMembershipMvpModule addMembershipMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.addMembershipMvpModule = addMembershipMvpModuleParam;

      // initialize() runs after both fields are assigned. The provider it creates reads the module
      // only on its first get(), which happens during injection.
      initialize(addMembershipMvpModuleParam, appComponentParam);

    }

    private AddMembershipPresenter addMembershipPresenter() {
      // Every call builds a new presenter, while provideViewProvider returns the same cached view.
      // A null repository from the app component throws NullPointerException here.
      return new AddMembershipPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddMembershipMvpModule addMembershipMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck wraps the provider with locked memoization, so the module's view factory runs
      // at most once per component, even across threads.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<AddMembershipContract$View>(addMembershipComponentImpl, 0));
    }

    @Override
    public void injectAddMembershipActivity(AddMembershipActivity activity) {
      injectAddMembershipActivity2(activity);
    }

    @CanIgnoreReturnValue
    private AddMembershipActivity injectAddMembershipActivity2(AddMembershipActivity instance) {
      // Injecting the same activity twice replaces its presenter with a fresh one that shares the
      // earlier view.
      AddMembershipActivity_MembersInjector.injectAddMembershipPresenter(instance, addMembershipPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AddMembershipComponentImpl addMembershipComponentImpl;

      private final int id;

      SwitchingProvider(AddMembershipComponentImpl addMembershipComponentImpl, int id) {
        this.addMembershipComponentImpl = addMembershipComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding, and initialize() creates no other id. Any other value throws
        // AssertionError.
        switch (id) {
          case 0: // AddMembershipContract$View
          return (T) AddMembershipMvpModule_ProvideViewFactory.provideView(addMembershipComponentImpl.addMembershipMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
