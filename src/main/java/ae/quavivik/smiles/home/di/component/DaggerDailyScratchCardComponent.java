/*
 * Dagger-built injector for the daily scratch card dialog. The builder takes an MVP module
 * carrying the view and an AppComponent, and the component implementation uses them to build a
 * presenter for each injection. The view comes through a DoubleCheck-wrapped SwitchingProvider, so
 * it is read from the module at most once per component. The repository is fetched from
 * AppComponent each time a presenter is made. Both builder setters must be called before build, or
 * build throws.
 */
package ae.quavivik.smiles.home.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.DailyScratchCardDialogFragment;
import ae.quavivik.smiles.home.DailyScratchCardDialogFragment_MembersInjector;
import ae.quavivik.smiles.home.di.module.DailyScratchCardMvpModule;
import ae.quavivik.smiles.home.di.module.DailyScratchCardMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.home.mvp.DailyScratchCardContract$View;
import ae.quavivik.smiles.home.mvp.DailyScratchCardPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerDailyScratchCardComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DailyScratchCardMvpModule dailyScratchCardMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dailyScratchCardMvpModule(
        DailyScratchCardMvpModule dailyScratchCardMvpModule) {
      // A null module is rejected here at once, rather than waiting for build.
      this.dailyScratchCardMvpModule = Preconditions.checkNotNull(dailyScratchCardMvpModule);
      return this;}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DailyScratchCardComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the matching
      // setter was never called.
      Preconditions.checkBuilderRequirement(dailyScratchCardMvpModule, DailyScratchCardMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DailyScratchCardComponentImpl(dailyScratchCardMvpModule, appComponent);
    }
  }

  private static final class DailyScratchCardComponentImpl implements DailyScratchCardComponent {
    private final DailyScratchCardMvpModule dailyScratchCardMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference passed to SwitchingProvider so it can read the module field of this
     * component.
     */
    private final DailyScratchCardComponentImpl dailyScratchCardComponentImpl = this;

    private Provider<DailyScratchCardContract$View> provideViewProvider;

    private DailyScratchCardComponentImpl(DailyScratchCardMvpModule dailyScratchCardMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.dailyScratchCardMvpModule = dailyScratchCardMvpModuleParam;
      initialize(dailyScratchCardMvpModuleParam, appComponentParam);

    }

    private DailyScratchCardPresenter dailyScratchCardPresenter() {
      // Builds a new presenter on every call. If AppComponent returns a null repository,
      // checkNotNullFromComponent throws instead of passing null on.
      return new DailyScratchCardPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DailyScratchCardMvpModule dailyScratchCardMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first result, so every later get returns the same view instance. Id
      // 0 selects the view branch in SwitchingProvider.get.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<DailyScratchCardContract$View>(dailyScratchCardComponentImpl, 0));

    }

    @CanIgnoreReturnValue
    private DailyScratchCardDialogFragment injectDailyScratchCardDialogFragment2(
        DailyScratchCardDialogFragment instance) {
      // Fills the fragment's presenter field with a freshly built presenter that is wired to the
      // module's view.
      DailyScratchCardDialogFragment_MembersInjector.injectDailyScratchCardPresenter(instance, dailyScratchCardPresenter());
      return instance;
    }

    @Override
    public void injectDailyScratchCardDialogFragment(
        DailyScratchCardDialogFragment dailyScratchCardDialogFragment) {
      injectDailyScratchCardDialogFragment2(dailyScratchCardDialogFragment);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DailyScratchCardComponentImpl dailyScratchCardComponentImpl;

      private final int id;

      SwitchingProvider(DailyScratchCardComponentImpl dailyScratchCardComponentImpl, int id) {
        this.dailyScratchCardComponentImpl = dailyScratchCardComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id stands for one binding. Only id 0 exists here, so any other id fails fast with
        // an AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.home.mvp.DailyScratchCardContract$View
          return (T) DailyScratchCardMvpModule_ProvideViewFactory.provideView(dailyScratchCardComponentImpl.dailyScratchCardMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
