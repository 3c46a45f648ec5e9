/*
 * Builds the object graph that gives a CBDCreditCardActivity its presenter. A caller gets a
 * Builder, sets both the CBDCreditCardMvpModule and the AppComponent, and calls build. Injection
 * then makes a CBDCreditCardPresenter from the AppComponent's SMB repository and the module's
 * view, and stores it through CBDCreditCardActivity_MembersInjector. The view is fetched once per
 * component and reused, while each injection makes a new presenter.
 */
package ae.quavivik.smiles.cbdcreditcard.di.component;

import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardActivity;
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardActivity_MembersInjector;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardMvpModule;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardContract$View;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardPresenter;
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
public final class DaggerCBDCreditCardComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CBDCreditCardMvpModule cBDCreditCardMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cBDCreditCardMvpModule(CBDCreditCardMvpModule cBDCreditCardMvpModule) {
      this.cBDCreditCardMvpModule = Preconditions.checkNotNull(cBDCreditCardMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters may be called in any order, but if either was skipped, checkBuilderRequirement
     * throws IllegalStateException and no component is made; the setters have already refused null
     * arguments.
     */
    public CBDCreditCardComponent build() {
      Preconditions.checkBuilderRequirement(cBDCreditCardMvpModule, CBDCreditCardMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CBDCreditCardComponentImpl(cBDCreditCardMvpModule, appComponent);
    }
  }

  private static final class CBDCreditCardComponentImpl implements CBDCreditCardComponent {
    private final CBDCreditCardComponentImpl cBDCreditCardComponentImpl = this;

    /**
     * Set once in initialize and read by every presenter built afterwards, so all activities
     * injected by this component share one view.
     */
    private Provider<CBDCreditCardContract$View> provideViewProvider;

    private final AppComponent appComponent;

    private final CBDCreditCardMvpModule cBDCreditCardMvpModule;

    private CBDCreditCardComponentImpl(CBDCreditCardMvpModule cBDCreditCardMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.cBDCreditCardMvpModule = cBDCreditCardMvpModuleParam;
      initialize(cBDCreditCardMvpModuleParam, appComponentParam);
    }

    /**
     * Called once per injection, so injecting two activities through one component yields two
     * presenters that hold the same view; a null SMB repository from AppComponent ends in
     * NullPointerException.
     */
    private CBDCreditCardPresenter cBDCreditCardPresenter() {
      return new CBDCreditCardPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CBDCreditCardMvpModule cBDCreditCardMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first value under a lock. The SwitchingProvider reads the module
      // field only when it is first asked, which is after the constructor has assigned that field.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<CBDCreditCardContract$View>(cBDCreditCardComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private CBDCreditCardActivity injectCBDCreditCardActivity2(CBDCreditCardActivity instance) {
      CBDCreditCardActivity_MembersInjector.injectCbdCreditCardPresenter(instance, cBDCreditCardPresenter());
      return instance;
    }

    @Override
    public void injectCBDCreditCardActivity(CBDCreditCardActivity activity) {
      injectCBDCreditCardActivity2(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CBDCreditCardComponentImpl cBDCreditCardComponentImpl;

      private final int id;

      SwitchingProvider(CBDCreditCardComponentImpl cBDCreditCardComponentImpl, int id) {
        this.cBDCreditCardComponentImpl = cBDCreditCardComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists, as created in initialize, and it calls the module's static factory,
        // which throws NullPointerException on a null view; any other id ends in AssertionError.
        switch (id) {
          case 0: // CBDCreditCardContract.View
          return (T) CBDCreditCardMvpModule_ProvideViewFactory.provideView(cBDCreditCardComponentImpl.cBDCreditCardMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
