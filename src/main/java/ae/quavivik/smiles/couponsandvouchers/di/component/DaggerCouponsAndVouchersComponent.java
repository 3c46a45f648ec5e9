/*
 * Builds the component that injects the coupons-and-vouchers fragment. The builder takes a module
 * and an app component, both required, and passes them to a private implementation. Each injection
 * makes a new presenter from the app component's repository and from a view that a caching
 * provider produces once and then reuses. That provider switches on an integer id to call the
 * module's view method, so the view is whatever object the module was constructed with.
 */
package ae.quavivik.smiles.couponsandvouchers.di.component;

import ae.quavivik.smiles.couponsandvouchers.CouponsAndVouchersFragment;
import ae.quavivik.smiles.couponsandvouchers.CouponsAndVouchersFragment_MembersInjector;
import ae.quavivik.smiles.couponsandvouchers.di.module.CouponsAndVouchersMvpModule;
import ae.quavivik.smiles.couponsandvouchers.di.module.CouponsAndVouchersMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.couponsandvouchers.mvp.CouponAndVouchersPresenter;
import ae.quavivik.smiles.couponsandvouchers.mvp.CouponsAndVouchersContract$View;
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
public final class DaggerCouponsAndVouchersComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CouponsAndVouchersMvpModule couponsAndVouchersMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder couponsAndVouchersMvpModule(CouponsAndVouchersMvpModule couponsAndVouchersMvpModule) {
      this.couponsAndVouchersMvpModule = Preconditions.checkNotNull(couponsAndVouchersMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must be called first: each check throws if its field is still null, so build
     * never returns a component that lacks either input.
     */
    public CouponsAndVouchersComponent build() {
      Preconditions.checkBuilderRequirement(couponsAndVouchersMvpModule, CouponsAndVouchersMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CouponsAndVouchersComponentImpl(couponsAndVouchersMvpModule, appComponent);
    }
  }

  private static final class CouponsAndVouchersComponentImpl implements CouponsAndVouchersComponent {
    private final CouponsAndVouchersMvpModule couponsAndVouchersMvpModule;

    private final AppComponent appComponent;

    /**
     * Handed to the switching provider so that its get can read this instance's module field.
     */
    private final CouponsAndVouchersComponentImpl couponsAndVouchersComponentImpl = this;

    /**
     * Set once in initialize and wrapped in DoubleCheck, so the first get calls the module and
     * every later get returns that same view.
     */
    private Provider<CouponsAndVouchersContract$View> provideViewProvider;

    private CouponsAndVouchersComponentImpl(CouponsAndVouchersMvpModule couponsAndVouchersMvpModuleParam, AppComponent appComponentParam) {
      this.couponsAndVouchersMvpModule = couponsAndVouchersMvpModuleParam;
      this.appComponent = appComponentParam;
      initialize(couponsAndVouchersMvpModuleParam, appComponentParam);
    }

    /**
     * Called on every injection, so each injected fragment gets a fresh presenter. The repository
     * is checked for null, and the view comes from the cached provider.
     */
    private CouponAndVouchersPresenter couponAndVouchersPresenter() {
      return new CouponAndVouchersPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final CouponsAndVouchersMvpModule couponsAndVouchersMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<CouponsAndVouchersContract$View>(couponsAndVouchersComponentImpl, 0));
    }

    @Override
    public void injectCouponsAndVouchersFragment(
        CouponsAndVouchersFragment instance) {
      injectCouponsAndVouchersFragment2(instance);
    }

    @CanIgnoreReturnValue
    private CouponsAndVouchersFragment injectCouponsAndVouchersFragment2(
        CouponsAndVouchersFragment instance) {
      // Sets the fragment's presenter field. The fragment is returned only for chaining, and the
      // public inject method ignores it.
      CouponsAndVouchersFragment_MembersInjector.injectCouponsAndVouchersPresenter(instance, couponAndVouchersPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CouponsAndVouchersComponentImpl couponsAndVouchersComponentImpl;

      private final int id;

      SwitchingProvider(CouponsAndVouchersComponentImpl couponsAndVouchersComponentImpl,
          int id) {
        this.couponsAndVouchersComponentImpl = couponsAndVouchersComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only id assigned in initialize; any other id throws an AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.couponsandvouchers.mvp.CouponsAndVouchersContract.View 
          return (T) CouponsAndVouchersMvpModule_ProvideViewFactory.provideView(couponsAndVouchersComponentImpl.couponsAndVouchersMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
