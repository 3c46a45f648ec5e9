/*
 * Builds the object graph that gives ManageAccountsActivity its ManageAccountsPresenter. A Builder
 * collects two required inputs: the ManageAccountsMvpModule that holds the view, and the
 * AppComponent that supplies the SMB repository. build() passes them to a private implementation.
 * That implementation wraps the view lookup in a DoubleCheck provider, so every presenter it makes
 * gets the same view object, while each inject call builds a new presenter. Both setters must be
 * called before build(), in any order.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.ManageAccountsActivity;
import ae.quavivik.smiles.settings.ManageAccountsActivity_MembersInjector;
import ae.quavivik.smiles.settings.di.module.ManageAccountsMvpModule;
import ae.quavivik.smiles.settings.di.module.ManageAccountsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.settings.mvp.ManageAccountsContract$View;
import ae.quavivik.smiles.settings.mvp.ManageAccountsPresenter;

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
public final class DaggerManageAccountsComponent {
  // Each call returns a new, empty Builder, so two components built from separate builders share
  // nothing.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ManageAccountsMvpModule manageAccountsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder manageAccountsMvpModule(ManageAccountsMvpModule manageAccountsMvpModule) {
      // A null module is rejected here with a NullPointerException, so the failure points at this
      // call rather than at build().
      this.manageAccountsMvpModule = Preconditions.checkNotNull(manageAccountsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection as the module setter; calling it again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ManageAccountsComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped.
      Preconditions.checkBuilderRequirement(manageAccountsMvpModule, ManageAccountsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() call yields a new component, and so a new cached view provider.
      return new ManageAccountsComponentImpl(manageAccountsMvpModule, appComponent);
    }
  }

  private static final class ManageAccountsComponentImpl implements ManageAccountsComponent {
    /**
     * Passed to SwitchingProvider so that provider can read this component's
     * manageAccountsMvpModule field when it is first asked for a view.
     */
    private final ManageAccountsComponentImpl manageAccountsComponentImpl = this;

    private final AppComponent appComponent;

    private final ManageAccountsMvpModule manageAccountsMvpModule;

    /**
     * Set once in initialize() and never reassigned; it yields the same view on every get() after
     * the first.
     */
    private Provider<ManageAccountsContract$View> provideViewProvider;

    private ManageAccountsComponentImpl(ManageAccountsMvpModule manageAccountsMvpModule,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.manageAccountsMvpModule = manageAccountsMvpModule;
      initialize(manageAccountsMvpModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManageAccountsMvpModule manageAccountsMvpModule,
        final AppComponent appComponentParam) {
      // Only the first get() runs the SwitchingProvider, and later calls return that stored view;
      // id 0 selects the view binding.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ManageAccountsContract$View>(manageAccountsComponentImpl, 0));
    }

    @Override
    public void injectManageAccountsActivity(ManageAccountsActivity activity) {
      injectManageAccountsActivity2(activity);
    }

    @CanIgnoreReturnValue
    private ManageAccountsActivity injectManageAccountsActivity2(ManageAccountsActivity instance) {
      // The activity receives a freshly built presenter on each inject call; the presenter is not
      // cached.
      ManageAccountsActivity_MembersInjector.injectManageAccountsPresenter(instance, manageAccountsPresenter());
      return instance;
    }

    private ManageAccountsPresenter manageAccountsPresenter() {
      // The repository comes from the parent AppComponent, and a null from it throws
      // NullPointerException here. The view argument is the cached instance from
      // provideViewProvider.
      return new ManageAccountsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Maps an integer id to the binding it should produce, so one class can serve as every
     * provider in this component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ManageAccountsComponentImpl manageAccountsComponentImpl;

      private final int id;

      SwitchingProvider(ManageAccountsComponentImpl manageAccountsComponentImpl, int id) {
        this.manageAccountsComponentImpl = manageAccountsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.settings.mvp.ManageAccountsContract.View 
          return (T) ManageAccountsMvpModule_ProvideViewFactory.provideView(manageAccountsComponentImpl.manageAccountsMvpModule);

          // Only id 0 is ever created, in initialize(), so any other id means the table and the
          // switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
