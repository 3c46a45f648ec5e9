/*
 * Builds a ChooseProgramToConvertComponent that fills a ChooseProgramsToConvertActivity with a new
 * ChooseProgramToConvertPresenter. The Builder gathers a ChooseProgramToConvertMvpModule and an
 * AppComponent, and build passes both to the private implementation. While it is constructed, that
 * implementation wraps the module's view in a caching provider. Each injection then pairs the
 * AppComponent repository with that cached view in a fresh presenter.
 */
package ae.quavivik.smiles.blockchain.convert.component;

import ae.quavivik.smiles.blockchain.convert.ChooseProgramsToConvertActivity;
import ae.quavivik.smiles.blockchain.convert.ChooseProgramsToConvertActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.convert.module.ChooseProgramToConvertMvpModule;
import ae.quavivik.smiles.blockchain.convert.module.ChooseProgramToConvertMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertContract$View;
import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertPresenter;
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
public final class DaggerChooseProgramToConvertComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class ChooseProgramToConvertComponentImpl implements ChooseProgramToConvertComponent {
    private final AppComponent appComponent;

    private final ChooseProgramToConvertMvpModule chooseProgramToConvertMvpModule;

    /**
     * Self reference given to SwitchingProvider so the provider can read this component's module
     * field later.
     */
    private final ChooseProgramToConvertComponentImpl chooseProgramToConvertComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get builds the view and each later get returns that
     * same instance.
     */
    private Provider<ChooseProgramToConvertContract$View> provideViewProvider;

    private ChooseProgramToConvertComponentImpl(
        ChooseProgramToConvertMvpModule chooseProgramToConvertMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.chooseProgramToConvertMvpModule = chooseProgramToConvertMvpModuleParam;
      // Must come after both assignments, since the provider created there reads the module back
      // through this object.
      initialize(chooseProgramToConvertMvpModuleParam, appComponentParam);

    }

    private ChooseProgramToConvertPresenter chooseProgramToConvertPresenter(
        ) {
      // A new presenter on every call; checkNotNullFromComponent throws NullPointerException if
      // the repository is null. Example: two activities injected through one component get two
      // presenters that share one view.
      return new ChooseProgramToConvertPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChooseProgramToConvertMvpModule chooseProgramToConvertMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(chooseProgramToConvertComponentImpl, 0));

    }

    @Override
    public void injectChooseProgramsToConvertActivity(
        ChooseProgramsToConvertActivity activity) {
      injectChooseProgramsToConvertActivity2(activity);

    }

    @CanIgnoreReturnValue
    private ChooseProgramsToConvertActivity injectChooseProgramsToConvertActivity2(
        ChooseProgramsToConvertActivity instance) {
      // Sets the presenter on the activity through its members injector; no other member is
      // filled.
      ChooseProgramsToConvertActivity_MembersInjector.injectMembershipLandingPagePresenter(instance, chooseProgramToConvertPresenter());

      return instance;
    }

    /**
     * Turns an id into a binding: only id 0, the view, exists, and any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ChooseProgramToConvertComponentImpl chooseProgramToConvertComponentImpl;

      private final int id;

      SwitchingProvider(ChooseProgramToConvertComponentImpl chooseProgramToConvertComponentImpl,
          int id) {
        this.chooseProgramToConvertComponentImpl = chooseProgramToConvertComponentImpl;

        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertContract$View
          return (T) ChooseProgramToConvertMvpModule_ProvideViewFactory.provideView(chooseProgramToConvertComponentImpl.chooseProgramToConvertMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ChooseProgramToConvertMvpModule chooseProgramToConvertMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseProgramToConvertMvpModule(
        ChooseProgramToConvertMvpModule chooseProgramToConvertMvpModule) {
      // Null is rejected at once with NullPointerException; a second call replaces the earlier
      // module.
      this.chooseProgramToConvertMvpModule = Preconditions.checkNotNull(chooseProgramToConvertMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseProgramToConvertComponent build() {
      // A builder missing either requirement throws IllegalStateException naming that class
      // instead of producing a component.
      Preconditions.checkBuilderRequirement(chooseProgramToConvertMvpModule, ChooseProgramToConvertMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ChooseProgramToConvertComponentImpl(chooseProgramToConvertMvpModule, appComponent);
    }
  }
}
