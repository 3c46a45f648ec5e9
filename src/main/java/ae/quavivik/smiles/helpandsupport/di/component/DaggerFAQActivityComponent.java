/*
 * Builds the injector for the FAQ list screen. A builder collects the screen's
 * FAQActivityMvpModule and the app-wide AppComponent, and build turns them into a component whose
 * one job is to give a FAQActivity its presenter. Each injection creates a new
 * FAQActivityPresenter from the repository exposed by AppComponent and the view supplied by the
 * module. The view sits behind a double-checked provider, so the module's provideView runs at most
 * once per component and later presenters share that view.
 */
package ae.quavivik.smiles.helpandsupport.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.helpandsupport.FAQActivity;
import ae.quavivik.smiles.helpandsupport.FAQActivity_MembersInjector;
import ae.quavivik.smiles.helpandsupport.di.module.FAQActivityMvpModule;
import ae.quavivik.smiles.helpandsupport.di.module.FAQActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.helpandsupport.mvp.FAQActivityContract$View;
import ae.quavivik.smiles.helpandsupport.mvp.FAQActivityPresenter;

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
public final class DaggerFAQActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FAQActivityMvpModule fAQActivityMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fAQActivityMvpModule(FAQActivityMvpModule fAQActivityMvpModule) {
      // A null module is rejected here, in the setter, rather than later in build.
      this.fAQActivityMvpModule = Preconditions.checkNotNull(fAQActivityMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FAQActivityComponent build() {
      // Both dependencies are required; build throws if either setter was never called.
      Preconditions.checkBuilderRequirement(fAQActivityMvpModule, FAQActivityMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FAQActivityComponentImpl(fAQActivityMvpModule, appComponent);
    }
  }

  private static final class FAQActivityComponentImpl implements FAQActivityComponent {
    private final FAQActivityMvpModule fAQActivityMvpModule;

    private final AppComponent appComponent;

    private final FAQActivityComponentImpl fAQActivityComponentImpl = this;

    private Provider<FAQActivityContract$View> provideViewProvider;

    private FAQActivityComponentImpl(FAQActivityMvpModule fAQActivityMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.fAQActivityMvpModule = fAQActivityMvpModuleParam;
      // The fields are set before initialize, so the provider, which reads the module field on its
      // first get, finds that field already assigned.
      initialize(fAQActivityMvpModuleParam, appComponentParam);

    }

    private FAQActivityPresenter fAQActivityPresenter() {
      // checkNotNullFromComponent throws if AppComponent returns a null repository, so no
      // presenter is built with one.
      return new FAQActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(FAQActivityMvpModule fAQActivityMvpModuleParam,
        AppComponent appComponentParam) {

      // Id 0 selects the view branch in SwitchingProvider.get. The provider object is created
      // here, but provideView is deferred until the first presenter is built.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<FAQActivityContract$View>(fAQActivityComponentImpl, 0));
    }

    @Override
    public void injectFAQActivity(FAQActivity faqActivity) {
      injectFAQActivity2(faqActivity);
    }

    @CanIgnoreReturnValue
    private FAQActivity injectFAQActivity2(FAQActivity instance) {
      // A fresh presenter is built on every call, so injecting the same activity twice gives it a
      // new presenter that shares the cached view.
      FAQActivity_MembersInjector.injectFaqActivityPresenter(instance, fAQActivityPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FAQActivityComponentImpl fAQActivityComponentImpl;

      private final int id;

      SwitchingProvider(FAQActivityComponentImpl fAQActivityComponentImpl, int id) {
        this.fAQActivityComponentImpl = fAQActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.helpandsupport.mvp.FAQActivityContract$View
          return (T) FAQActivityMvpModule_ProvideViewFactory.provideView(fAQActivityComponentImpl.fAQActivityMvpModule);

          // This component only ever creates id 0, so any other id is an internal error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
