/*
 * Wires the conversion history screen. Its Builder requires both a ConversionHistoryMvpModule and
 * an AppComponent, and build() creates ConversionHistoryComponentImpl from them. On each
 * injectConversionHistoryActivity call, a new ConversionHistoryPresenter is built and set on the
 * activity. The presenter is made from AppComponent's SMB repository and the module's view. The
 * view is obtained through a DoubleCheck-wrapped SwitchingProvider, so the module is asked for it
 * once and later injections reuse the cached instance.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.component;

import ae.quavivik.smiles.blockchain.conversionhistory.ConversionHistoryActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.ConversionHistoryActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionHistoryMvpModule;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionHistoryMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryContract$View;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryPresenter;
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
public final class DaggerConversionHistoryComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConversionHistoryMvpModule conversionHistoryMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is refused immediately with a NullPointerException; a second call overwrites the first
     * module.
     */
    public Builder conversionHistoryMvpModule(ConversionHistoryMvpModule module) {
      this.conversionHistoryMvpModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts are mandatory: a missing module or AppComponent makes this throw rather than
     * build a partial component.
     */
    public ConversionHistoryComponent build() {
      Preconditions.checkBuilderRequirement(conversionHistoryMvpModule, ConversionHistoryMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ConversionHistoryComponentImpl(conversionHistoryMvpModule, appComponent);
    }
  }

  private static final class ConversionHistoryComponentImpl implements ConversionHistoryComponent {
    private final ConversionHistoryMvpModule conversionHistoryMvpModule;

    private final AppComponent appComponent;

    /**
     * Passed to SwitchingProvider so the provider can reach conversionHistoryMvpModule later, at
     * get() time.
     */
    private final ConversionHistoryComponentImpl conversionHistoryComponentImpl = this;

    /**
     * Assigned in initialize; because of DoubleCheck, the view is fetched once and then shared by
     * all presenters this component creates.
     */
    private Provider<ConversionHistoryContract$View> provideViewProvider;

    private ConversionHistoryComponentImpl(ConversionHistoryMvpModule conversionHistoryMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.conversionHistoryMvpModule = conversionHistoryMvpModuleParam;
      // Nothing is read from the module here; the provider built by initialize reads the module
      // field only on its first get().
      initialize(conversionHistoryMvpModuleParam, appComponentParam);
    }

    /**
     * Creates a fresh presenter each time; if AppComponent returns a null repository,
     * checkNotNullFromComponent throws NullPointerException.
     */
    private ConversionHistoryPresenter conversionHistoryPresenter() {
      return new ConversionHistoryPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final ConversionHistoryMvpModule conversionHistoryMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ConversionHistoryContract$View>(conversionHistoryComponentImpl, 0));
    }

    @Override
    public void injectConversionHistoryActivity(ConversionHistoryActivity conversionHistoryActivity) {
      injectConversionHistoryActivity2(conversionHistoryActivity);
    }

    @CanIgnoreReturnValue
    private ConversionHistoryActivity injectConversionHistoryActivity2(
        ConversionHistoryActivity instance) {
      // Builds the presenter and has the members injector set it on the activity.
      ConversionHistoryActivity_MembersInjector.injectConversionHistoryPresenter(instance, conversionHistoryPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ConversionHistoryComponentImpl conversionHistoryComponentImpl;

      private final int id;

      SwitchingProvider(ConversionHistoryComponentImpl conversionHistoryComponentImpl, int id) {
        this.conversionHistoryComponentImpl = conversionHistoryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding and yields the module's view; any other id throws
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryContract.View 
          return (T) ConversionHistoryMvpModule_ProvideViewFactory.provideView(conversionHistoryComponentImpl.conversionHistoryMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
