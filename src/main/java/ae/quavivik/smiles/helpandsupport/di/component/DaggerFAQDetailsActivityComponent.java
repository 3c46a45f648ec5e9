/*
 * Builds the injector for the FAQ details screen. The builder needs the screen's
 * FAQDetailsActivityMvpModule and the app-wide AppComponent, and build returns a component that
 * sets the presenter on a FAQDetailsActivity. Every injection creates a new
 * FAQDetailsActivityPresenter from the repository obtained through AppComponent and a view
 * supplied by the module. That view sits behind a double-checked provider, so provideView runs
 * once per component and every presenter it makes gets the same view object.
 */
package ae.quavivik.smiles.helpandsupport.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.helpandsupport.FAQDetailsActivity;
import ae.quavivik.smiles.helpandsupport.FAQDetailsActivity_MembersInjector;
import ae.quavivik.smiles.helpandsupport.di.module.FAQDetailsActivityMvpModule;
import ae.quavivik.smiles.helpandsupport.di.module.FAQDetailsActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityContract$View;
import ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityPresenter;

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
public final class DaggerFAQDetailsActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FAQDetailsActivityMvpModule fAQDetailsActivityMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fAQDetailsActivityMvpModule(FAQDetailsActivityMvpModule fAQDetailsActivityMvpModule) {
      // A null module fails right away in the setter instead of at build time.
      this.fAQDetailsActivityMvpModule = Preconditions.checkNotNull(fAQDetailsActivityMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FAQDetailsActivityComponent build() {
      // build throws if either dependency was never supplied, naming the missing type.
      Preconditions.checkBuilderRequirement(fAQDetailsActivityMvpModule, FAQDetailsActivityMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FAQDetailsActivityComponentImpl(fAQDetailsActivityMvpModule, appComponent);
    }
  }

  private static final class FAQDetailsActivityComponentImpl implements FAQDetailsActivityComponent {
    private final FAQDetailsActivityMvpModule fAQDetailsActivityMvpModule;

    private final AppComponent appComponent;

    /**
     * This self reference is handed to SwitchingProvider so the provider can reach the module
     * field later.
     */
    private final FAQDetailsActivityComponentImpl fAQDetailsActivityComponentImpl = this;

    private Provider<FAQDetailsActivityContract$View> provideViewProvider;

    private FAQDetailsActivityComponentImpl(
        FAQDetailsActivityMvpModule fAQDetailsActivityMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.fAQDetailsActivityMvpModule = fAQDetailsActivityMvpModuleParam;
      // The fields are assigned first, because the provider created in initialize reads the module
      // field when it is first asked for the view.
      initialize(fAQDetailsActivityMvpModuleParam, appComponentParam);

    }

    private FAQDetailsActivityPresenter fAQDetailsActivityPresenter() {
      // The repository is null-checked as it leaves AppComponent, so a null repository throws here
      // before any presenter is built.
      return new FAQDetailsActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(FAQDetailsActivityMvpModule fAQDetailsActivityMvpModuleParam,
        AppComponent appComponentParam) {

      // Only the provider is created here; the module's provideView is not called until the first
      // presenter needs its view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<FAQDetailsActivityContract$View>(fAQDetailsActivityComponentImpl, 0));
    }

    @Override
    public void injectFAQDetailsActivity(FAQDetailsActivity faqDetailsActivity) {
      injectFAQDetailsActivity2(faqDetailsActivity);
    }

    @CanIgnoreReturnValue
    private FAQDetailsActivity injectFAQDetailsActivity2(FAQDetailsActivity instance) {
      // A new presenter is created per call, so a second injection into the same activity swaps in
      // another presenter that shares the cached view.
      FAQDetailsActivity_MembersInjector.injectFaqDetailsActivityPresenter(instance, fAQDetailsActivityPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FAQDetailsActivityComponentImpl fAQDetailsActivityComponentImpl;

      private final int id;

      SwitchingProvider(FAQDetailsActivityComponentImpl fAQDetailsActivityComponentImpl, int id) {
        this.fAQDetailsActivityComponentImpl = fAQDetailsActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityContract$View
          return (T) FAQDetailsActivityMvpModule_ProvideViewFactory.provideView(fAQDetailsActivityComponentImpl.fAQDetailsActivityMvpModule);

          // This component only ever creates id 0, so reaching this branch means the switch and
          // its callers disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
