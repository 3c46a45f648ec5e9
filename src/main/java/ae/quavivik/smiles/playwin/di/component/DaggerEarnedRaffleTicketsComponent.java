/*
 * Fills an EarnedRaffleTicketsActivity's presenter field. Builder requires both an
 * EarnedRaffleTicketsMvpModule and an AppComponent, then constructs
 * EarnedRaffleTicketsComponentImpl, which keeps both objects. When an activity is injected, the
 * component creates an EarnedRaffleTicketsPresenter from getSMBRepository() and the view. The view
 * comes through a DoubleCheck-cached SwitchingProvider, so the module supplies it once per
 * component and every presenter from the same component receives that same view.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.EarnedRaffleTicketsActivity;
import ae.quavivik.smiles.playwin.EarnedRaffleTicketsActivity_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.EarnedRaffleTicketsMvpModule;
import ae.quavivik.smiles.playwin.di.module.EarnedRaffleTicketsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsContract;
import ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsPresenter;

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
public final class DaggerEarnedRaffleTicketsComponent {
  // The private Builder constructor leaves this factory as the only way to start building the
  // component.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EarnedRaffleTicketsMvpModule earnedRaffleTicketsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument raises NullPointerException here; a second call replaces the module stored
     * earlier.
     */
    public Builder earnedRaffleTicketsMvpModule(
        EarnedRaffleTicketsMvpModule earnedRaffleTicketsMvpModule) {
      this.earnedRaffleTicketsMvpModule = Preconditions.checkNotNull(earnedRaffleTicketsMvpModule);
      return this;
    }

    /**
     * Same rule as the module setter: null fails at once, and a later call overwrites the earlier
     * value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first and then AppComponent, so if both are missing the
     * IllegalStateException names the module. Passes the checked objects straight to the
     * component.
     */
    public EarnedRaffleTicketsComponent build() {
      Preconditions.checkBuilderRequirement(earnedRaffleTicketsMvpModule, EarnedRaffleTicketsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EarnedRaffleTicketsComponentImpl(earnedRaffleTicketsMvpModule, appComponent);
    }
  }

  private static final class EarnedRaffleTicketsComponentImpl implements EarnedRaffleTicketsComponent {
    private final EarnedRaffleTicketsComponentImpl earnedRaffleTicketsComponentImpl = this;

    private final AppComponent appComponent;

    private final EarnedRaffleTicketsMvpModule earnedRaffleTicketsMvpModule;

    /**
     * Holds the cached view source; it must be non-null before any injection, which the
     * constructor guarantees by calling initialize().
     */
    private Provider<EarnedRaffleTicketsContract.View> provideViewProvider;

    private EarnedRaffleTicketsComponentImpl(
        EarnedRaffleTicketsMvpModule earnedRaffleTicketsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.earnedRaffleTicketsMvpModule = earnedRaffleTicketsMvpModuleParam;
      // Called last so both fields are set; the SwitchingProvider dereferences
      // earnedRaffleTicketsMvpModule lazily on its first get().
      initialize(earnedRaffleTicketsMvpModuleParam, appComponentParam);

    }

    private EarnedRaffleTicketsPresenter earnedRaffleTicketsPresenter() {
      // Makes a new presenter on each call. checkNotNullFromComponent turns a null repository from
      // AppComponent into a NullPointerException, and the view is the one cached by DoubleCheck.
      return new EarnedRaffleTicketsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final EarnedRaffleTicketsMvpModule earnedRaffleTicketsMvpModuleParam,
        final AppComponent appComponentParam) {
      // The id 0 selects the view branch in SwitchingProvider.get(), and DoubleCheck stores its
      // first result.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<EarnedRaffleTicketsContract.View>(earnedRaffleTicketsComponentImpl, 0));
    }

    @Override
    public void injectEarnedRaffleTicketsActivity(EarnedRaffleTicketsActivity target) {
      // Delegates to the private helper, whose returned instance is ignored.
      injectEarnedRaffleTicketsActivity2(target);
    }

    @CanIgnoreReturnValue
    private EarnedRaffleTicketsActivity injectEarnedRaffleTicketsActivity2(
        EarnedRaffleTicketsActivity instance) {
      // Two activities injected through one component receive separate presenters holding the same
      // view object.
      EarnedRaffleTicketsActivity_MembersInjector.injectEarnedRaffleTicketsPresenter(instance, earnedRaffleTicketsPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final EarnedRaffleTicketsComponentImpl earnedRaffleTicketsComponentImpl;

      private final int id;

      SwitchingProvider(EarnedRaffleTicketsComponentImpl earnedRaffleTicketsComponentImpl, int id) {
        this.earnedRaffleTicketsComponentImpl = earnedRaffleTicketsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id given at construction; id 0 is the only case created by
        // initialize().
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsContract.View 
          return (T) EarnedRaffleTicketsMvpModule_ProvideViewFactory.provideView(earnedRaffleTicketsComponentImpl.earnedRaffleTicketsMvpModule);

          // Any other id means the provider was built with a value this switch does not handle; it
          // fails with AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
