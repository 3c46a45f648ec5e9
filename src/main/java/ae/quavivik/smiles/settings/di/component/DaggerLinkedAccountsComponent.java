/*
 * Sets up LinkedAccountsComponent, which injects a LinkedAccountsActivity with its presenter.
 * Usage runs builder(), the two setters in any order, build(), and then the inject method. Each
 * injection builds a new LinkedAccountsPresenter from AppComponent's SMB repository and a view.
 * The view provider is cached inside the component, so presenters from one component share a view
 * that the module first creates on the first injection.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.LinkedAccountsActivity;
import ae.quavivik.smiles.settings.LinkedAccountsActivity_MembersInjector;
import ae.quavivik.smiles.settings.di.module.LinkedAccountsMvpModule;
import ae.quavivik.smiles.settings.di.module.LinkedAccountsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.settings.mvp.LinkedAccountsContract;
import ae.quavivik.smiles.settings.mvp.LinkedAccountsPresenter;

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
public final class DaggerLinkedAccountsComponent {
  public static Builder builder() {
    // Returns a new empty Builder; nothing is checked until a setter or build() runs.
    return new Builder();
  }

  public static final class Builder {
    private LinkedAccountsMvpModule linkedAccountsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused at once with NullPointerException; calling again replaces the stored
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LinkedAccountsComponent build() {
      // Either missing input causes IllegalStateException here, so no half-configured component is
      // created.
      Preconditions.checkBuilderRequirement(linkedAccountsMvpModule, LinkedAccountsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LinkedAccountsComponentImpl(linkedAccountsMvpModule, appComponent);
    }

    public Builder linkedAccountsMvpModule(LinkedAccountsMvpModule linkedAccountsMvpModule) {
      this.linkedAccountsMvpModule = Preconditions.checkNotNull(linkedAccountsMvpModule);
      return this;
    }
  }

  private static final class LinkedAccountsComponentImpl implements LinkedAccountsComponent {
    private final LinkedAccountsMvpModule linkedAccountsMvpModule;

    /**
     * Set during field initialization, which runs before the constructor body, so initialize() can
     * pass it to SwitchingProvider.
     */
    private final LinkedAccountsComponentImpl linkedAccountsComponentImpl = this;

    private Provider<LinkedAccountsContract.View> provideViewProvider;

    private final AppComponent appComponent;

    private LinkedAccountsComponentImpl(LinkedAccountsMvpModule linkedAccountsMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.linkedAccountsMvpModule = linkedAccountsMvpModuleParam;
      initialize(linkedAccountsMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LinkedAccountsMvpModule linkedAccountsMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the view: provideView runs on the first get(), and the same view is
      // returned afterwards.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<LinkedAccountsContract.View>(linkedAccountsComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private LinkedAccountsActivity injectLinkedAccountsActivity2(LinkedAccountsActivity instance) {
      // Writes a fresh presenter into the activity through its members injector; the caller below
      // does not use the returned instance.
      LinkedAccountsActivity_MembersInjector.injectLinkedAccountsPresenter(instance, linkedAccountsPresenter());
      return instance;
    }

    private LinkedAccountsPresenter linkedAccountsPresenter() {
      // checkNotNullFromComponent raises NullPointerException if AppComponent returns a null
      // repository; the view is the component's cached one.
      return new LinkedAccountsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectLinkedAccountsActivity(LinkedAccountsActivity baseActivity) {
      injectLinkedAccountsActivity2(baseActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LinkedAccountsComponentImpl linkedAccountsComponentImpl;

      private final int id;

      SwitchingProvider(LinkedAccountsComponentImpl linkedAccountsComponentImpl, int id) {
        this.linkedAccountsComponentImpl = linkedAccountsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.settings.mvp.LinkedAccountsContract.View 
          // Only id 0 exists; it pulls the stored module when invoked, and an unknown id throws
          // AssertionError.
          return (T) LinkedAccountsMvpModule_ProvideViewFactory.provideView(linkedAccountsComponentImpl.linkedAccountsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
