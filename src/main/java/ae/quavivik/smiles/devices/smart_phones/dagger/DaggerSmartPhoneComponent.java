/*
 * Builds the smart-phones injection graph from a builder that must receive both a SmartPhoneModule
 * and an AppComponent before build succeeds. Injecting a fragment constructs a new presenter
 * around the module's view. It then gives that presenter a new business object made from the app
 * component's repository and the module's category id, and finally calls setupListeners on it.
 * Nothing is cached, so every inject call produces a fresh presenter and business object.
 */
package ae.quavivik.smiles.devices.smart_phones.dagger;

import ae.quavivik.smiles.devices.smart_phones.SmartPhonesBusiness;
import ae.quavivik.smiles.devices.smart_phones.SmartPhonesFragment;
import ae.quavivik.smiles.devices.smart_phones.SmartPhonesFragment_MembersInjector;
import ae.quavivik.smiles.devices.smart_phones.SmartPhonesPresenter;
import ae.quavivik.smiles.devices.smart_phones.SmartPhonesPresenter_Factory;
import ae.quavivik.smiles.devices.smart_phones.SmartPhonesPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSmartPhoneComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SmartPhoneModule smartPhoneModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder smartPhoneModule(SmartPhoneModule smartPhoneModule) {
      // checkNotNull throws a NullPointerException at once, so a null module is reported at the
      // setter and not later during injection.
      this.smartPhoneModule = Preconditions.checkNotNull(smartPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SmartPhoneComponent build() {
      // checkBuilderRequirement throws an IllegalStateException when a setter was never called, so
      // both dependencies are mandatory.
      Preconditions.checkBuilderRequirement(smartPhoneModule, SmartPhoneModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmartPhoneComponentImpl(smartPhoneModule, appComponent);
    }
  }

  private static final class SmartPhoneComponentImpl implements SmartPhoneComponent {
    private final SmartPhoneModule smartPhoneModule;

    private final AppComponent appComponent;

    private final SmartPhoneComponentImpl smartPhoneComponentImpl = this;

    private SmartPhoneComponentImpl(SmartPhoneModule smartPhoneModuleParam,
        AppComponent appComponentParam) {
      this.smartPhoneModule = smartPhoneModuleParam;
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(SmartPhonesFragment fragment) {
      injectSmartPhonesFragment(fragment);
    }

    @CanIgnoreReturnValue
    private SmartPhonesFragment injectSmartPhonesFragment(SmartPhonesFragment instance) {
      // The presenter is created here, per injection, and is not shared with any other fragment
      // instance.
      SmartPhonesFragment_MembersInjector.injectMPresenter(instance, smartPhonesPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartPhonesPresenter injectSmartPhonesPresenter(SmartPhonesPresenter instance) {
      // The business object is injected before setupListeners runs, so the presenter already holds
      // it when setupListeners is invoked.
      SmartPhonesPresenter_MembersInjector.injectSetmSmartPhonesBusiness(instance, smartPhonesBusiness());
      SmartPhonesPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    private SmartPhonesBusiness smartPhonesBusiness() {
      // A null repository from the app component fails here through checkNotNullFromComponent, and
      // a null category id fails inside the module factory's own check.
      return new SmartPhonesBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), SmartPhoneModule_ProvideCategoryIdFactory.provideCategoryId(smartPhoneModule));
    }

    private SmartPhonesPresenter smartPhonesPresenter() {
      // The presenter is constructed with the module's view and only then member-injected, because
      // the constructor takes the view alone.
      return injectSmartPhonesPresenter(SmartPhonesPresenter_Factory.newInstance(SmartPhoneModule_ProvideSmartPhonesViewFactory.provideSmartPhonesView(smartPhoneModule)));
    }
  }
}
