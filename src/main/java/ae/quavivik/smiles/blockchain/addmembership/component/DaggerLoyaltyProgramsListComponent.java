/*
 * Gives a ChooseProgramsToAddActivity a LoyaltyProgramsListPresenter. The Builder takes a
 * LoyaltyProgramsListMvpModule and an AppComponent, and build() checks that both were set. The
 * public inject method delegates to a private one, which builds the presenter from the app
 * component's SMBRepository and the module's LoyaltyProgramsListContract$View. That view is
 * created lazily once per component and reused on later injections.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.ChooseProgramsToAddActivity;
import ae.quavivik.smiles.blockchain.addmembership.ChooseProgramsToAddActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.addmembership.module.LoyaltyProgramsListMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.module.LoyaltyProgramsListMvpModule_ProvideViewFactory;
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
public final class DaggerLoyaltyProgramsListComponent {
  // The returned Builder has no dependencies yet, and build() fails until both setters have been
  // called.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LoyaltyProgramsListMvpModule loyaltyProgramsListMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loyaltyProgramsListMvpModule(
        LoyaltyProgramsListMvpModule loyaltyProgramsListMvpModule) {
      // A null module is rejected immediately with NullPointerException.
      this.loyaltyProgramsListMvpModule = Preconditions.checkNotNull(loyaltyProgramsListMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoyaltyProgramsListComponent build() {
      // Either missing dependency causes IllegalStateException naming its type, so the
      // implementation never sees a null module or app component.
      Preconditions.checkBuilderRequirement(loyaltyProgramsListMvpModule, LoyaltyProgramsListMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoyaltyProgramsListComponentImpl(loyaltyProgramsListMvpModule, appComponent);
    }
  }

  private static final class LoyaltyProgramsListComponentImpl implements LoyaltyProgramsListComponent {
    private final LoyaltyProgramsListMvpModule loyaltyProgramsListMvpModule;

    private final AppComponent appComponent;

    /**
     * Assigned before the constructor body runs, so initialize() can hand a complete reference to
     * the SwitchingProvider.
     */
    private final LoyaltyProgramsListComponentImpl loyaltyProgramsListComponentImpl = this;

    private Provider<LoyaltyProgramsListContract$View> provideViewProvider;

    private LoyaltyProgramsListComponentImpl(
        LoyaltyProgramsListMvpModule loyaltyProgramsListMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.loyaltyProgramsListMvpModule = loyaltyProgramsListMvpModuleParam;

      // initialize() comes after the field assignments because the provider it creates reads the
      // module when the view is first requested.
      initialize(loyaltyProgramsListMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoyaltyProgramsListMvpModule loyaltyProgramsListMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the provider under a lock, so the view factory runs once per
      // component instance regardless of how many presenters are built.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<LoyaltyProgramsListContract$View>(loyaltyProgramsListComponentImpl, 0));
    }

    @Override
    public void injectChooseProgramsActivity(ChooseProgramsToAddActivity activity) {
      // The interface method name differs from the private helper, but the call simply forwards
      // the activity for field injection.
      injectChooseProgramsToAddActivity(activity);
    }

    @CanIgnoreReturnValue
    private ChooseProgramsToAddActivity injectChooseProgramsToAddActivity(
        ChooseProgramsToAddActivity instance) {
      // The activity's field is set through injectMembershipLandingPagePresenter with a new
      // LoyaltyProgramsListPresenter. Re-injecting replaces it with another presenter that shares
      // the same view.
      ChooseProgramsToAddActivity_MembersInjector.injectMembershipLandingPagePresenter(instance, loyaltyProgramsListPresenter());
      return instance;
    }

    private LoyaltyProgramsListPresenter loyaltyProgramsListPresenter() {
      // Each call creates a fresh presenter from the repository and the cached view. A null
      // repository throws NullPointerException here.
      return new LoyaltyProgramsListPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LoyaltyProgramsListComponentImpl loyaltyProgramsListComponentImpl;

      private final int id;

      SwitchingProvider(LoyaltyProgramsListComponentImpl loyaltyProgramsListComponentImpl, int id) {
        this.loyaltyProgramsListComponentImpl = loyaltyProgramsListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only one initialize() creates. Any other id throws AssertionError.
        switch (id) {
          case 0: // LoyaltyProgramsListContract$View
          return (T) LoyaltyProgramsListMvpModule_ProvideViewFactory.provideView(loyaltyProgramsListComponentImpl.loyaltyProgramsListMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
