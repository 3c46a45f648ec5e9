/*
 * Assembles the conversion details screen's dependencies. The Builder collects a
 * ConversionDetailsMvpModule and an AppComponent, and build() checks both before creating
 * ConversionDetailsComponentImpl. Each injectConversionDetailsActivity call then hands the
 * activity a freshly built ConversionDetailsPresenter. That presenter takes the SMB repository
 * from AppComponent and the view from the module. The view comes through a SwitchingProvider
 * wrapped in DoubleCheck, so it is read from the module once and reused for the component's
 * lifetime.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.component;

import ae.quavivik.smiles.blockchain.conversionhistory.ConversionDetailsActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.ConversionDetailsActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionDetailsMvpModule;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsContract$View;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsPresenter;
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
public final class DaggerConversionDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConversionDetailsMvpModule conversionDetailsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder conversionDetailsMvpModule(ConversionDetailsMvpModule module) {
      this.conversionDetailsMvpModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either setter was never called; no default is created for the module or for the
     * AppComponent.
     */
    public ConversionDetailsComponent build() {
      Preconditions.checkBuilderRequirement(conversionDetailsMvpModule, ConversionDetailsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ConversionDetailsComponentImpl(conversionDetailsMvpModule, appComponent);
    }
  }

  private static final class ConversionDetailsComponentImpl implements ConversionDetailsComponent {
    private final ConversionDetailsMvpModule conversionDetailsMvpModule;

    private final AppComponent appComponent;

    /**
     * Self-reference handed to SwitchingProvider so it can read this component's module field when
     * get() runs.
     */
    private final ConversionDetailsComponentImpl conversionDetailsComponentImpl = this;

    /**
     * Set by initialize; DoubleCheck keeps the first view returned, so every presenter built by
     * this component shares that one view.
     */
    private Provider<ConversionDetailsContract$View> provideViewProvider;

    private ConversionDetailsComponentImpl(ConversionDetailsMvpModule conversionDetailsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.conversionDetailsMvpModule = conversionDetailsMvpModuleParam;
      // The provider created here reads conversionDetailsMvpModule only when get() is first
      // called, not during construction.
      initialize(conversionDetailsMvpModuleParam, appComponentParam);
    }

    /**
     * Builds a new presenter per call; a null repository from AppComponent throws
     * NullPointerException instead of reaching the presenter.
     */
    private ConversionDetailsPresenter conversionDetailsPresenter() {
      return new ConversionDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final ConversionDetailsMvpModule conversionDetailsMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ConversionDetailsContract$View>(conversionDetailsComponentImpl, 0));
    }

    @Override
    public void injectConversionDetailsActivity(ConversionDetailsActivity conversionDetailsActivity) {
      injectConversionDetailsActivity2(conversionDetailsActivity);
    }

    @CanIgnoreReturnValue
    private ConversionDetailsActivity injectConversionDetailsActivity2(
        ConversionDetailsActivity instance) {
      // Builds the presenter and passes it to the members injector, which sets it on the activity.
      ConversionDetailsActivity_MembersInjector.injectConversionDetailsPresenter(instance, conversionDetailsPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ConversionDetailsComponentImpl conversionDetailsComponentImpl;

      private final int id;

      SwitchingProvider(ConversionDetailsComponentImpl conversionDetailsComponentImpl, int id) {
        this.conversionDetailsComponentImpl = conversionDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists, mapping to the module's view; any other id throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsContract.View 
          return (T) ConversionDetailsMvpModule_ProvideViewFactory.provideView(conversionDetailsComponentImpl.conversionDetailsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
