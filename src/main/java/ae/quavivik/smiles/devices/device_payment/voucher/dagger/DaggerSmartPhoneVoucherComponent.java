/*
 * Builds the voucher screen's object graph: a builder collects the voucher module and the app
 * component, and build() returns an implementation whose inject method fills in the fragment's
 * presenter. Each inject call builds a new presenter and a new business object, because nothing
 * here is cached, so two injections yield two distinct presenters. The presenter is made from the
 * module's view, then receives a business object built from the app component's repository and the
 * module's category id, and only then has its listeners set up.
 */
package ae.quavivik.smiles.devices.device_payment.voucher.dagger;

import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherBusiness;
import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherFragment;
import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherFragment_MembersInjector;
import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherPresenter;
import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherPresenter_Factory;
import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerSmartPhoneVoucherComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SmartPhoneVoucherModule smartPhoneVoucherModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder smartPhoneVoucherModule(SmartPhoneVoucherModule smartPhoneVoucherModule) {
      // Null is rejected at once here, so build() can only find this field empty if this setter
      // was never called.
      this.smartPhoneVoucherModule = Preconditions.checkNotNull(smartPhoneVoucherModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must be called before this, since build() fails on either value still being
     * unset rather than producing a half-wired graph.
     */
    public SmartPhoneVoucherComponent build() {
      Preconditions.checkBuilderRequirement(smartPhoneVoucherModule, SmartPhoneVoucherModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmartPhoneVoucherComponentImpl(smartPhoneVoucherModule, appComponent);
    }
  }

  private static final class SmartPhoneVoucherComponentImpl implements SmartPhoneVoucherComponent {
    private final SmartPhoneVoucherComponentImpl smartPhoneVoucherComponentImpl = this;

    private final SmartPhoneVoucherModule smartPhoneVoucherModule;

    private final AppComponent appComponent;

    private SmartPhoneVoucherComponentImpl(SmartPhoneVoucherModule smartPhoneVoucherModuleParam,
        AppComponent appComponentParam) {
      this.smartPhoneVoucherModule = smartPhoneVoucherModuleParam;
      this.appComponent = appComponentParam;
    }

    @CanIgnoreReturnValue
    private SmartPhonesVoucherFragment injectSmartPhonesVoucherFragment(
        SmartPhonesVoucherFragment instance) {
      // A fresh presenter is created on every call, so re-injecting a fragment replaces its
      // presenter instead of sharing the old one.
      SmartPhonesVoucherFragment_MembersInjector.injectMPresenter(instance, smartPhonesVoucherPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartPhonesVoucherPresenter injectSmartPhonesVoucherPresenter(
        SmartPhonesVoucherPresenter instance) {
      // The business field is injected before setupListeners runs; swapping these two lines would
      // let the listener setup run while the business field is still unset.
      SmartPhonesVoucherPresenter_MembersInjector.injectSetmSmartPhonesBusiness(instance, smartPhonesVoucherBusiness());
      SmartPhonesVoucherPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    private SmartPhonesVoucherBusiness smartPhonesVoucherBusiness() {
      // A null repository from the app component or a null category id from the module throws
      // here, at injection time, not when the component is built.
      return new SmartPhonesVoucherBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), SmartPhoneVoucherModule_ProvideCategoryIdFactory.provideCategoryId(smartPhoneVoucherModule));
    }

    private SmartPhonesVoucherPresenter smartPhonesVoucherPresenter() {
      return injectSmartPhonesVoucherPresenter(SmartPhonesVoucherPresenter_Factory.newInstance(SmartPhoneVoucherModule_ProvideSmartPhonesFilterViewFactory.provideSmartPhonesFilterView(smartPhoneVoucherModule)));
    }

    @Override
    public void inject(SmartPhonesVoucherFragment target) {
      injectSmartPhonesVoucherFragment(target);
    }
  }
}
