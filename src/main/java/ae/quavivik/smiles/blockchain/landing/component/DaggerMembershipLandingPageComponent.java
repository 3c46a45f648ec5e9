/*
 * Builds the landing-page activity's injector from a MembershipLandingPageMvpModule and an
 * AppComponent, both of which must be set on the Builder before build(). The resulting
 * MembershipLandingPageComponentImpl wraps the module's view in a memoizing provider when it is
 * constructed. On each injection it creates a new MembershipLandingPagePresenter from the
 * AppComponent's SMB repository and that view, then places it in the activity through
 * MembershipLandingPageActivity_MembersInjector. Presenters come from this component's injections,
 * but the view inside them is obtained from the module once per component instance.
 */
package ae.quavivik.smiles.blockchain.landing.component;

import ae.quavivik.smiles.blockchain.landing.MembershipLandingPageActivity;
import ae.quavivik.smiles.blockchain.landing.MembershipLandingPageActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.landing.module.MembershipLandingPageMvpModule;
import ae.quavivik.smiles.blockchain.landing.module.MembershipLandingPageMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPageContract;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPagePresenter;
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
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMembershipLandingPageComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Setters can be called in any order and repeatedly, with the last value kept.
  public static final class Builder {
    private MembershipLandingPageMvpModule membershipLandingPageMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder membershipLandingPageMvpModule(
        MembershipLandingPageMvpModule membershipLandingPageMvpModule) {
      // A null module is rejected here, at the setter, rather than later in build().
      this.membershipLandingPageMvpModule = Preconditions.checkNotNull(membershipLandingPageMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MembershipLandingPageComponent build() {
      // build() throws if either dependency was never set, naming the missing class.
      Preconditions.checkBuilderRequirement(membershipLandingPageMvpModule, MembershipLandingPageMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MembershipLandingPageComponentImpl(membershipLandingPageMvpModule, appComponent);
    }
  }

  private static final class MembershipLandingPageComponentImpl implements MembershipLandingPageComponent {
    private final MembershipLandingPageMvpModule membershipLandingPageMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to SwitchingProvider so it can read this instance's module field.
     */
    private final MembershipLandingPageComponentImpl membershipLandingPageComponentImpl = this;

    /**
     * Set only in initialize, which the constructor runs after both final fields are assigned,
     * since the provider reads the module field.
     */
    private Provider<MembershipLandingPageContract.View> provideViewProvider;

    private MembershipLandingPageComponentImpl(
        MembershipLandingPageMvpModule membershipLandingPageMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.membershipLandingPageMvpModule = membershipLandingPageMvpModuleParam;
      initialize(membershipLandingPageMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final MembershipLandingPageMvpModule membershipLandingPageMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first result, so provideView runs at most once per component; with
      // two injections both presenters receive the same view object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<MembershipLandingPageContract.View>(membershipLandingPageComponentImpl, 0));
    }

    @Override
    public void injectMembershipLandingPageActivity(MembershipLandingPageActivity activity) {
      injectMembershipLandingPageActivity2(activity);
    }

    @CanIgnoreReturnValue
    private MembershipLandingPageActivity injectMembershipLandingPageActivity2(
        MembershipLandingPageActivity instance) {
      // Every call builds a new presenter, so injecting the same activity twice replaces the first
      // presenter with a second one.
      MembershipLandingPageActivity_MembersInjector.injectMembershipLandingPagePresenter(instance, membershipLandingPagePresenter());
      return instance;
    }

    private MembershipLandingPagePresenter membershipLandingPagePresenter() {
      // If the AppComponent returns a null repository, checkNotNullFromComponent throws instead of
      // passing null into the presenter.
      return new MembershipLandingPagePresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Chooses which binding to produce by the integer id, letting one class serve any binding by
     * number.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MembershipLandingPageComponentImpl membershipLandingPageComponentImpl;

      private final int id;

      SwitchingProvider(MembershipLandingPageComponentImpl membershipLandingPageComponentImpl,
          int id) {
        this.membershipLandingPageComponentImpl = membershipLandingPageComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0, the contract's View, is ever created in this component; any other id ends in
        // the AssertionError below.
        switch (id) {
          case 0: // ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPageContract.View 
          return (T) MembershipLandingPageMvpModule_ProvideViewFactory.provideView(membershipLandingPageComponentImpl.membershipLandingPageMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
