/*
 * Wires a presenter into a CBDCreditCardFormActivity. A Builder collects a
 * CBDCreditCardFormMvpModule and the AppComponent, and build checks both before creating the
 * component. Each inject call builds a CBDCreditCardFormPresenter from the AppComponent's SMB
 * repository and the module's form view, then stores it through
 * CBDCreditCardFormActivity_MembersInjector. The view is cached per component through DoubleCheck,
 * but the presenter is not, so every injection gets a fresh one.
 */
package ae.quavivik.smiles.cbdcreditcard.di.component;

import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardFormActivity;
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardFormActivity_MembersInjector;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardFormMvpModule;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardFormMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardFormContract$View;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardFormPresenter;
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
public final class DaggerCBDCreditCardFormComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CBDCreditCardFormMvpModule cBDCreditCardFormMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cBDCreditCardFormMvpModule(
        CBDCreditCardFormMvpModule cBDCreditCardFormMvpModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // refused here, before build or injection.
      this.cBDCreditCardFormMvpModule = Preconditions.checkNotNull(cBDCreditCardFormMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts are required; a skipped setter makes checkBuilderRequirement throw
     * IllegalStateException naming the missing class.
     */
    public CBDCreditCardFormComponent build() {
      Preconditions.checkBuilderRequirement(cBDCreditCardFormMvpModule, CBDCreditCardFormMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CBDCreditCardFormComponentImpl(cBDCreditCardFormMvpModule, appComponent);
    }
  }

  private static final class CBDCreditCardFormComponentImpl implements CBDCreditCardFormComponent {
    /**
     * Self-reference that lets the nested SwitchingProvider reach this component's module field.
     */
    private final CBDCreditCardFormComponentImpl cBDCreditCardFormComponentImpl = this;

    private Provider<CBDCreditCardFormContract$View> provideViewProvider;

    private final AppComponent appComponent;

    private final CBDCreditCardFormMvpModule cBDCreditCardFormMvpModule;

    private CBDCreditCardFormComponentImpl(
        CBDCreditCardFormMvpModule cBDCreditCardFormMvpModuleParam,
        AppComponent appComponentParam) {
      // The fields are assigned before initialize runs, and the provider that initialize creates
      // relies on the module field being set by the time of its first get.
      this.appComponent = appComponentParam;
      this.cBDCreditCardFormMvpModule = cBDCreditCardFormMvpModuleParam;
      initialize(cBDCreditCardFormMvpModuleParam, appComponentParam);
    }

    private CBDCreditCardFormPresenter cBDCreditCardFormPresenter() {
      // Builds a new presenter on each call. For example, injecting two form activities through
      // one component gives two presenters that share one view. If AppComponent returns a null SMB
      // repository, the call throws NullPointerException.
      return new CBDCreditCardFormPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CBDCreditCardFormMvpModule cBDCreditCardFormMvpModuleParam,
        final AppComponent appComponentParam) {
      // Wrapping in DoubleCheck means the module is asked for its view only on the first get,
      // under a lock; later gets return the cached object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<CBDCreditCardFormContract$View>(cBDCreditCardFormComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private CBDCreditCardFormActivity injectCBDCreditCardFormActivity2(
        CBDCreditCardFormActivity instance) {
      CBDCreditCardFormActivity_MembersInjector.injectCbdCreditCardFormPresenter(instance, cBDCreditCardFormPresenter());
      return instance;
    }

    @Override
    public void injectCBDCreditCardFormActivity(CBDCreditCardFormActivity activity) {
      injectCBDCreditCardFormActivity2(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CBDCreditCardFormComponentImpl cBDCreditCardFormComponentImpl;

      private final int id;

      SwitchingProvider(CBDCreditCardFormComponentImpl cBDCreditCardFormComponentImpl, int id) {
        this.cBDCreditCardFormComponentImpl = cBDCreditCardFormComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only id assigned in initialize, and it maps to the module's static factory,
        // which rejects a null view with NullPointerException; any other id raises AssertionError.
        switch (id) {
          case 0: // CBDCreditCardFormContract.View
          return (T) CBDCreditCardFormMvpModule_ProvideViewFactory.provideView(cBDCreditCardFormComponentImpl.cBDCreditCardFormMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
