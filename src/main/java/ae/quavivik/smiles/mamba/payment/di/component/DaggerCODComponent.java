/*
 * Builds and implements CODComponent. A Builder collects a CODMvpModule and an AppComponent, and
 * build() passes both to a private implementation. Each injectCODActivity call constructs a new
 * CODPresenter from the repository that AppComponent exposes and the view that the module
 * provides, then stores it on the activity through CODActivity_MembersInjector. The view comes
 * through a memoizing provider, so every presenter made by one component instance shares the same
 * view object.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.CODActivity;
import ae.quavivik.smiles.mamba.payment.CODActivity_MembersInjector;
import ae.quavivik.smiles.mamba.payment.di.module.CODMvpModule;
import ae.quavivik.smiles.mamba.payment.di.module.CODMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.payment.mvp.CODContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.CODPresenter;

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
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCODComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CODMvpModule cODMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cODMvpModule(CODMvpModule cODMvpModule) {
      // Rejects null at once with a NullPointerException, so a missing module fails here rather
      // than during injection.
      this.cODMvpModule = Preconditions.checkNotNull(cODMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first; a field left null makes build() throw
     * IllegalStateException naming the missing class.
     */
    public CODComponent build() {
      Preconditions.checkBuilderRequirement(cODMvpModule, CODMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CODComponentImpl(cODMvpModule, appComponent);
    }
  }

  private static final class CODComponentImpl implements CODComponent {
    private final CODMvpModule cODMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to SwitchingProvider so it can read the stored module.
     */
    private final CODComponentImpl cODComponentImpl = this;

    private Provider<CODContract$View> provideViewProvider;

    private CODComponentImpl(CODMvpModule cODMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.cODMvpModule = cODMvpModuleParam;
      initialize(cODMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CODMvpModule cODMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes provideView run at most once per component instance; later get() calls
      // return the cached view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<CODContract$View>(cODComponentImpl, 0));
    }

    @Override
    public void injectCODActivity(CODActivity codActivity) {
      injectCODActivity2(codActivity);
    }

    @CanIgnoreReturnValue
    private CODActivity injectCODActivity2(CODActivity codActivity) {
      CODActivity_MembersInjector.injectCodPresenter(codActivity, cODPresenter());
      return codActivity;
    }

    private CODPresenter cODPresenter() {
      // A new presenter is built on every injection; if AppComponent returns a null repository,
      // this throws NullPointerException instead of passing null on.
      return new CODPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CODComponentImpl cODComponentImpl;

      private final int id;

      SwitchingProvider(CODComponentImpl cODComponentImpl, int id) {
        this.cODComponentImpl = cODComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding, so any other id throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.payment.mvp.CODContract$View 
          return (T) CODMvpModule_ProvideViewFactory.provideView(cODComponentImpl.cODMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
