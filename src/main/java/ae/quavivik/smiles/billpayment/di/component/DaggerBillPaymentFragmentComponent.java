/*
 * Dagger's implementation of BillPaymentFragmentComponent. A Builder collects the module and the
 * AppComponent, and build() creates a private implementation that wires them together. Each call
 * to injectBillPaymentFragment builds a new BillPaymentFragmentPresenter from the app component's
 * repository and the module's view, then passes it to the fragment's members injector. The view is
 * produced lazily through a SwitchingProvider wrapped in DoubleCheck, so the module is asked for
 * it at most once per component instance.
 */
package ae.quavivik.smiles.billpayment.di.component;

import ae.quavivik.smiles.billpayment.BillPaymentFragment;
import ae.quavivik.smiles.billpayment.BillPaymentFragment_MembersInjector;
import ae.quavivik.smiles.billpayment.di.module.BillPaymentFragmentMvpModule;
import ae.quavivik.smiles.billpayment.di.module.BillPaymentFragmentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentContract$View;
import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentPresenter;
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
public final class DaggerBillPaymentFragmentComponent {
  // Callers must set both the module and the app component on the returned builder before calling
  // build().
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BillPaymentFragmentMvpModule billPaymentFragmentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder billPaymentFragmentMvpModule(
        BillPaymentFragmentMvpModule billPaymentFragmentMvpModule) {
      // A null argument throws a NullPointerException right here, so build() can only find this
      // value missing if the setter was never called.
      this.billPaymentFragmentMvpModule = Preconditions.checkNotNull(billPaymentFragmentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If either setter was skipped, this throws an IllegalStateException naming the missing type.
     * Both are required because the module supplies the view and the app component supplies the
     * repository.
     */
    public BillPaymentFragmentComponent build() {
      Preconditions.checkBuilderRequirement(billPaymentFragmentMvpModule,
          BillPaymentFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BillPaymentFragmentComponentImpl(billPaymentFragmentMvpModule, appComponent);
    }
  }

  private static final class BillPaymentFragmentComponentImpl implements BillPaymentFragmentComponent {
    private final BillPaymentFragmentMvpModule billPaymentFragmentMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to SwitchingProvider so the provider can reach the stored module.
     */
    private final BillPaymentFragmentComponentImpl billPaymentFragmentComponentImpl = this;

    private Provider<BillPaymentFragmentContract$View> provideViewProvider;

    private BillPaymentFragmentComponentImpl(
        BillPaymentFragmentMvpModule billPaymentFragmentMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.billPaymentFragmentMvpModule = billPaymentFragmentMvpModuleParam;
      initialize(billPaymentFragmentMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BillPaymentFragmentMvpModule billPaymentFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first value the switching provider returns, so every presenter this
      // component creates gets the same view instance.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<BillPaymentFragmentContract$View>(billPaymentFragmentComponentImpl, 0));
    }

    @Override
    public void injectBillPaymentFragment(BillPaymentFragment billPaymentFragment) {
      injectBillPaymentFragment2(billPaymentFragment);
    }

    @CanIgnoreReturnValue
    private BillPaymentFragment injectBillPaymentFragment2(BillPaymentFragment instance) {
      // A fresh presenter is built on every inject call; only the view is cached, not the
      // presenter.
      BillPaymentFragment_MembersInjector.injectBillPaymentFragmentPresenter(instance, billPaymentFragmentPresenter());
      return instance;
    }

    private BillPaymentFragmentPresenter billPaymentFragmentPresenter() {
      // Arguments are evaluated left to right, so a null repository from the app component throws
      // a NullPointerException before the view provider is consulted.
      return new BillPaymentFragmentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BillPaymentFragmentComponentImpl billPaymentFragmentComponentImpl;

      private final int id;

      SwitchingProvider(BillPaymentFragmentComponentImpl billPaymentFragmentComponentImpl, int id) {
        this.billPaymentFragmentComponentImpl = billPaymentFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only id assigned in initialize; any other id throws AssertionError.
        switch (id) {
          case 0: // BillPaymentFragmentContract$View
          return (T) BillPaymentFragmentMvpModule_ProvideViewFactory.provideView(billPaymentFragmentComponentImpl.billPaymentFragmentMvpModule);
          default: throw new AssertionError(id);
        }
      }

    }
  }
}
