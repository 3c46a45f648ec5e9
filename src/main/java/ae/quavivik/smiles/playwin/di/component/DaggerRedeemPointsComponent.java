/*
 * Creates the RedeemPointsPresenter for a RedeemPointsActivity. The Builder collects a
 * RedeemPointsMvpModule and an AppComponent, both required by build(), and hands them to
 * RedeemPointsComponentImpl. Injection runs from injectRedeemPointsActivity through a private
 * helper that constructs the presenter from the SMB repository and the module's view. The view
 * comes from a memoized SwitchingProvider, so it is the same object for every presenter built by
 * one component.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.RedeemPointsActivity;
import ae.quavivik.smiles.playwin.RedeemPointsActivity_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.RedeemPointsMvpModule;
import ae.quavivik.smiles.playwin.di.module.RedeemPointsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.RedeemPointsContract;
import ae.quavivik.smiles.playwin.mvp.RedeemPointsPresenter;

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
public final class DaggerRedeemPointsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RedeemPointsMvpModule redeemPointsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once for a null argument. A second call overwrites the first
     * module.
     */
    public Builder redeemPointsMvpModule(RedeemPointsMvpModule redeemPointsMvpModule) {
      this.redeemPointsMvpModule = Preconditions.checkNotNull(redeemPointsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RedeemPointsComponent build() {
      // Build fails with IllegalStateException naming the first unset class: the module is checked
      // before AppComponent.
      Preconditions.checkBuilderRequirement(redeemPointsMvpModule, RedeemPointsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RedeemPointsComponentImpl(redeemPointsMvpModule, appComponent);
    }
  }

  private static final class RedeemPointsComponentImpl implements RedeemPointsComponent {
    private final RedeemPointsMvpModule redeemPointsMvpModule;

    private final AppComponent appComponent;

    /**
     * Self-reference handed to SwitchingProvider. It is non-null in initialize() because it is
     * assigned before the constructor body runs.
     */
    private final RedeemPointsComponentImpl redeemPointsComponentImpl = this;

    private Provider<RedeemPointsContract.View> provideViewProvider;

    private RedeemPointsComponentImpl(RedeemPointsMvpModule redeemPointsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.redeemPointsMvpModule = redeemPointsMvpModuleParam;
      initialize(redeemPointsMvpModuleParam, appComponentParam);

    }

    /**
     * A new presenter on every call, with the repository checked for null and the view taken from
     * the shared cached provider.
     */
    private RedeemPointsPresenter redeemPointsPresenter() {
      return new RedeemPointsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final RedeemPointsMvpModule redeemPointsMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck defers the module call until the first get() and returns that one instance
      // afterwards.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<RedeemPointsContract.View>(redeemPointsComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private RedeemPointsActivity injectRedeemPointsActivity2(RedeemPointsActivity instance) {
      // Sets the presenter through the activity's members injector. The wrapping helper returns
      // the instance, but the public method ignores it.
      RedeemPointsActivity_MembersInjector.injectRedeemPointsPresenter(instance, redeemPointsPresenter());
      return instance;
    }

    @Override
    public void injectRedeemPointsActivity(RedeemPointsActivity redeemPointsActivity) {
      injectRedeemPointsActivity2(redeemPointsActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RedeemPointsComponentImpl redeemPointsComponentImpl;

      private final int id;

      SwitchingProvider(RedeemPointsComponentImpl redeemPointsComponentImpl, int id) {
        this.redeemPointsComponentImpl = redeemPointsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only case. initialize() never creates another, so the AssertionError flags a
        // mismatched id.
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.RedeemPointsContract.View 
          return (T) RedeemPointsMvpModule_ProvideViewFactory.provideView(redeemPointsComponentImpl.redeemPointsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
