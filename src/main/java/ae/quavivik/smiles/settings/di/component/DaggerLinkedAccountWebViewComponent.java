/*
 * Builds LinkedAccountWebViewComponent and uses it to give a LinkedAccountWebViewActivity its
 * presenter. A Builder takes a LinkedAccountWebViewMvpModule and the AppComponent, and build()
 * requires both. The inject method then creates a new LinkedAccountWebViewPresenter on each call
 * from AppComponent's SMB repository and a view. The view provider is memoized per component, so
 * every presenter this component builds shares one view, which is first produced at the first
 * injection rather than during build().
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.LinkedAccountWebViewActivity;
import ae.quavivik.smiles.settings.LinkedAccountWebViewActivity_MembersInjector;
import ae.quavivik.smiles.settings.di.module.LinkedAccountWebViewMvpModule;
import ae.quavivik.smiles.settings.di.module.LinkedAccountWebViewMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewContract;
import ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLinkedAccountWebViewComponent {
  public static Builder builder() {
    // Every Builder is independent; building twice yields two components with separate cached
    // views.
    return new Builder();
  }

  public static final class Builder {
    private LinkedAccountWebViewMvpModule linkedAccountWebViewMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException; the setters may be called in any
      // order, and the last call wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LinkedAccountWebViewComponent build() {
      // Throws IllegalStateException naming the module or AppComponent class if that input was
      // never set.
      Preconditions.checkBuilderRequirement(linkedAccountWebViewMvpModule, LinkedAccountWebViewMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LinkedAccountWebViewComponentImpl(linkedAccountWebViewMvpModule, appComponent);
    }

    public Builder linkedAccountWebViewMvpModule(
        LinkedAccountWebViewMvpModule linkedAccountWebViewMvpModule) {
      this.linkedAccountWebViewMvpModule = Preconditions.checkNotNull(linkedAccountWebViewMvpModule);
      return this;
    }
  }

  private static final class LinkedAccountWebViewComponentImpl implements LinkedAccountWebViewComponent {
    private final LinkedAccountWebViewMvpModule linkedAccountWebViewMvpModule;

    /**
     * Declared after the module field, but all field initializers still run before the constructor
     * body, so this is set when initialize() uses it.
     */
    private final LinkedAccountWebViewComponentImpl linkedAccountWebViewComponentImpl = this;

    private Provider<LinkedAccountWebViewContract.View> provideViewProvider;

    private final AppComponent appComponent;

    private LinkedAccountWebViewComponentImpl(
        LinkedAccountWebViewMvpModule linkedAccountWebViewMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.linkedAccountWebViewMvpModule = linkedAccountWebViewMvpModuleParam;
      initialize(linkedAccountWebViewMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final LinkedAccountWebViewMvpModule linkedAccountWebViewMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first view returned through id 0 and gives it back on each later
      // get().
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<LinkedAccountWebViewContract.View>(linkedAccountWebViewComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private LinkedAccountWebViewActivity injectLinkedAccountWebViewActivity2(
        LinkedAccountWebViewActivity instance) {
      // Sets the activity's presenter through its members injector; the public inject method
      // ignores the returned instance.
      LinkedAccountWebViewActivity_MembersInjector.injectLinkedAccountWebViewPresenter(instance, linkedAccountWebViewPresenter());
      return instance;
    }

    private LinkedAccountWebViewPresenter linkedAccountWebViewPresenter() {
      // Builds a new presenter on each call; a null repository from AppComponent makes
      // checkNotNullFromComponent throw NullPointerException.
      return new LinkedAccountWebViewPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectLinkedAccountWebViewActivity(LinkedAccountWebViewActivity baseActivity) {
      injectLinkedAccountWebViewActivity2(baseActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LinkedAccountWebViewComponentImpl linkedAccountWebViewComponentImpl;

      private final int id;

      SwitchingProvider(LinkedAccountWebViewComponentImpl linkedAccountWebViewComponentImpl,
          int id) {
        this.linkedAccountWebViewComponentImpl = linkedAccountWebViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewContract.View 
          // Reads the module from the component at call time; id 0 is the only one created, and
          // any other id raises AssertionError.
          return (T) LinkedAccountWebViewMvpModule_ProvideViewFactory.provideView(linkedAccountWebViewComponentImpl.linkedAccountWebViewMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
