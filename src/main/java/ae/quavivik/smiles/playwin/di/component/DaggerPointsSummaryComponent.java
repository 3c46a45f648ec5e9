/*
 * Builds the object graph that gives a PointsSummaryActivity its presenter. A caller gets a
 * Builder, supplies both a PointsSummaryMvpModule and an AppComponent, and build() wraps them in a
 * private implementation. Each injectPointsSummaryActivity call creates a new
 * PointsSummaryPresenter from the AppComponent's SMB repository and a view taken from the module,
 * then passes it to the activity's members injector. The view is created lazily the first time it
 * is needed and is then kept for the life of the component.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.PointsSummaryActivity;
import ae.quavivik.smiles.playwin.PointsSummaryActivity_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.PointsSummaryMvpModule;
import ae.quavivik.smiles.playwin.di.module.PointsSummaryMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.PointsSummaryContract;
import ae.quavivik.smiles.playwin.mvp.PointsSummaryPresenter;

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
public final class DaggerPointsSummaryComponent {
  // Each call returns a fresh, empty Builder, so separate builds produce independent components,
  // each with its own cached view.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PointsSummaryMvpModule pointsSummaryMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder pointsSummaryMvpModule(PointsSummaryMvpModule pointsSummaryMvpModule) {
      // A null module is rejected here with a NullPointerException, so build() can only fail for a
      // setter that was never called.
      this.pointsSummaryMvpModule = Preconditions.checkNotNull(pointsSummaryMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PointsSummaryComponent build() {
      // Both requirements are checked before construction. If either setter was skipped, build()
      // throws IllegalStateException naming the missing class instead of creating a half-wired
      // component.
      Preconditions.checkBuilderRequirement(pointsSummaryMvpModule, PointsSummaryMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PointsSummaryComponentImpl(pointsSummaryMvpModule, appComponent);
    }
  }

  private static final class PointsSummaryComponentImpl implements PointsSummaryComponent {
    private final PointsSummaryMvpModule pointsSummaryMvpModule;

    private final AppComponent appComponent;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() passes it to the SwitchingProvider.
     */
    private final PointsSummaryComponentImpl pointsSummaryComponentImpl = this;

    private Provider<PointsSummaryContract.View> provideViewProvider;

    private PointsSummaryComponentImpl(PointsSummaryMvpModule pointsSummaryMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.pointsSummaryMvpModule = pointsSummaryMvpModuleParam;
      initialize(pointsSummaryMvpModuleParam, appComponentParam);

    }

    /**
     * Not cached: every call builds a new presenter, but provideViewProvider returns the same view
     * each time. A null repository from AppComponent fails here with a NullPointerException
     * instead of reaching the presenter.
     */
    private PointsSummaryPresenter pointsSummaryPresenter() {
      return new PointsSummaryPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final PointsSummaryMvpModule pointsSummaryMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes the module's view factory run at most once, on the first get(), and
      // returns that same instance afterwards, even across threads.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PointsSummaryContract.View>(pointsSummaryComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private PointsSummaryActivity injectPointsSummaryActivity2(PointsSummaryActivity instance) {
      PointsSummaryActivity_MembersInjector.injectPointsSummaryPresenter(instance, pointsSummaryPresenter());
      return instance;
    }

    @Override
    public void injectPointsSummaryActivity(PointsSummaryActivity pointsSummaryActivity) {
      injectPointsSummaryActivity2(pointsSummaryActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PointsSummaryComponentImpl pointsSummaryComponentImpl;

      private final int id;

      SwitchingProvider(PointsSummaryComponentImpl pointsSummaryComponentImpl, int id) {
        this.pointsSummaryComponentImpl = pointsSummaryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // initialize() only ever creates id 0, so any other id means a wiring mismatch and throws
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.PointsSummaryContract.View 
          // The module is read from the component when get() runs, not captured earlier. This
          // works because the constructor stores the module before calling initialize().
          return (T) PointsSummaryMvpModule_ProvideViewFactory.provideView(pointsSummaryComponentImpl.pointsSummaryMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
