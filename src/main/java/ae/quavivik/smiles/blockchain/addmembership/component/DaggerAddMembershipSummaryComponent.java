/*
 * Supplies an AddMembershipSummaryActivity with a LoyaltyProgramsListPresenter. The Builder
 * gathers an AddMembershipSummaryMvpModule and an AppComponent, and build() verifies both before
 * constructing the private implementation. At injection, the presenter is created from the app
 * component's SMBRepository and a LoyaltyProgramsListContract$View. The module provides that view
 * once per component, and it is shared by every presenter this component creates.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.AddMembershipSummaryActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipSummaryActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipSummaryMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipSummaryMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListContract$View;
import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListPresenter;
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
public final class DaggerAddMembershipSummaryComponent {
  // The returned Builder starts empty; calling build() before both setters fails.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AddMembershipSummaryMvpModule addMembershipSummaryMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addMembershipSummaryMvpModule(
        AddMembershipSummaryMvpModule addMembershipSummaryMvpModule) {
      // Passing null throws NullPointerException here instead of storing an unusable module.
      this.addMembershipSummaryMvpModule = Preconditions.checkNotNull(addMembershipSummaryMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddMembershipSummaryComponent build() {
      // Each requirement check throws IllegalStateException naming the unset type, so both the
      // module and the app component are guaranteed non-null afterwards.
      Preconditions.checkBuilderRequirement(addMembershipSummaryMvpModule, AddMembershipSummaryMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddMembershipSummaryComponentImpl(addMembershipSummaryMvpModule, appComponent);
    }
  }

  private static final class AddMembershipSummaryComponentImpl implements AddMembershipSummaryComponent {
    private final AddMembershipSummaryMvpModule addMembershipSummaryMvpModule;

    private final AppComponent appComponent;

    /**
     * The field initializer gives this self-reference a value before initialize() runs, which lets
     * the SwitchingProvider call back into this instance.
     */
    private final AddMembershipSummaryComponentImpl addMembershipSummaryComponentImpl = this;

    private Provider<LoyaltyProgramsListContract$View> provideViewProvider;

    private AddMembershipSummaryComponentImpl(
        AddMembershipSummaryMvpModule addMembershipSummaryMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.addMembershipSummaryMvpModule = addMembershipSummaryMvpModuleParam;

      // The module field is assigned first because the SwitchingProvider reads it on its first
      // get(), which happens during injection.
      initialize(addMembershipSummaryMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddMembershipSummaryMvpModule addMembershipSummaryMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first value returned by the SwitchingProvider, so the summary
      // module's view factory runs at most once for this component, even under concurrent access.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<LoyaltyProgramsListContract$View>(addMembershipSummaryComponentImpl, 0));
    }

    @Override
    public void injectAddMembershipSummaryActivity(AddMembershipSummaryActivity activity) {
      injectAddMembershipSummaryActivity2(activity);
    }

    @CanIgnoreReturnValue
    private AddMembershipSummaryActivity injectAddMembershipSummaryActivity2(
        AddMembershipSummaryActivity instance) {
      // The summary activity's presenter slot receives a LoyaltyProgramsListPresenter. A second
      // injection overwrites it with a new presenter bound to the same view.
      AddMembershipSummaryActivity_MembersInjector.injectAddMembershipSummaryPresenter(instance, loyaltyProgramsListPresenter());
      return instance;
    }

    private LoyaltyProgramsListPresenter loyaltyProgramsListPresenter() {
      // A new presenter is created per call from the repository and the cached view. A null
      // repository from the app component fails with NullPointerException.
      return new LoyaltyProgramsListPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AddMembershipSummaryComponentImpl addMembershipSummaryComponentImpl;

      private final int id;

      SwitchingProvider(AddMembershipSummaryComponentImpl addMembershipSummaryComponentImpl,
          int id) {
        this.addMembershipSummaryComponentImpl = addMembershipSummaryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The only binding is id 0, which maps to the summary module's view. Any other id throws
        // AssertionError.
        switch (id) {
          case 0: // LoyaltyProgramsListContract$View
          return (T) AddMembershipSummaryMvpModule_ProvideViewFactory.provideView(addMembershipSummaryComponentImpl.addMembershipSummaryMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
