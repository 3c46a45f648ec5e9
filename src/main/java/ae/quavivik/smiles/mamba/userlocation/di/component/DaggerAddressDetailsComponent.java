/*
 * Builds AddressDetailsComponent instances that inject an AddressDetailsPresenter into
 * AddressDetailsActivity. Callers go through builder(), supply both the module and AppComponent,
 * then call build(). The returned component's inject method builds a presenter from AppComponent's
 * getSMBRepository() and the module's view. The view comes from a memoizing provider held per
 * component, so the module is asked for it once per component, while each injection creates a new
 * presenter.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.AddressDetailsActivity;
import ae.quavivik.smiles.mamba.userlocation.AddressDetailsActivity_MembersInjector;
import ae.quavivik.smiles.mamba.userlocation.di.module.AddressDetailsMvpModule;
import ae.quavivik.smiles.mamba.userlocation.di.module.AddressDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.userlocation.mvp.AddressDetailsContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.AddressDetailsPresenter;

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
public final class DaggerAddressDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AddressDetailsMvpModule addressDetailsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException; leaving the module unset is caught later,
     * by build().
     */
    public Builder addressDetailsMvpModule(AddressDetailsMvpModule addressDetailsMvpModule) {
      this.addressDetailsMvpModule = Preconditions.checkNotNull(addressDetailsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both dependencies are required: if either setter was never called, checkBuilderRequirement
     * throws an IllegalStateException naming the missing class, so a half-wired component is never
     * returned.
     */
    public AddressDetailsComponent build() {
      Preconditions.checkBuilderRequirement(addressDetailsMvpModule, AddressDetailsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddressDetailsComponentImpl(addressDetailsMvpModule, appComponent);
    }
  }

  private static final class AddressDetailsComponentImpl implements AddressDetailsComponent {
    private final AddressDetailsMvpModule addressDetailsMvpModule;

    private final AppComponent appComponent;

    /**
     * Self-reference handed to SwitchingProvider so that it can read this component's module when
     * a view is first requested.
     */
    private final AddressDetailsComponentImpl addressDetailsComponentImpl = this;

    /**
     * Set once in initialize(); DoubleCheck makes the first get() build the view and every later
     * get() return that same instance.
     */
    private Provider<AddressDetailsContract.View> provideViewProvider;

    private AddressDetailsComponentImpl(AddressDetailsMvpModule addressDetailsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.addressDetailsMvpModule = addressDetailsMvpModuleParam;
      initialize(addressDetailsMvpModuleParam, appComponentParam);

    }

    /**
     * Not cached: two inject calls on one component produce two presenters that share one view; a
     * null repository from AppComponent throws NullPointerException here.
     */
    private AddressDetailsPresenter addressDetailsPresenter() {
      return new AddressDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressDetailsMvpModule addressDetailsMvpModuleParam,
        final AppComponent appComponentParam) {
      // Id 0 selects the view binding in SwitchingProvider.get(); any other id would make get()
      // throw AssertionError.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<AddressDetailsContract.View>(addressDetailsComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private AddressDetailsActivity injectAddressDetailsActivity2(AddressDetailsActivity instance) {
      // The activity receives a newly built presenter; the returned instance may be ignored by
      // callers.
      AddressDetailsActivity_MembersInjector.injectAddressDetailsPresenter(instance, addressDetailsPresenter());
      return instance;
    }

    @Override
    public void injectAddressDetailsActivity(AddressDetailsActivity activity) {
      injectAddressDetailsActivity2(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AddressDetailsComponentImpl addressDetailsComponentImpl;

      private final int id;

      SwitchingProvider(AddressDetailsComponentImpl addressDetailsComponentImpl, int id) {
        this.addressDetailsComponentImpl = addressDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // AddressDetailsContract.View
          return (T) AddressDetailsMvpModule_ProvideViewFactory.provideView(addressDetailsComponentImpl.addressDetailsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
