/*
 * Builds UpdateUserLocationComponent instances that inject an UpdateUserLocationPresenter into
 * UpdateUserLocationActivity. The caller must set both UpdateUserLocationMvpModule and
 * AppComponent on the Builder before build(), or build() throws. On each injection the component
 * builds a presenter from AppComponent's getSMBRepository() and a view taken from the module. That
 * view is memoized per component, so repeated injections through one component share it while each
 * gets a new presenter.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.UpdateUserLocationActivity;
import ae.quavivik.smiles.mamba.userlocation.UpdateUserLocationActivity_MembersInjector;
import ae.quavivik.smiles.mamba.userlocation.di.module.UpdateUserLocationMvpModule;
import ae.quavivik.smiles.mamba.userlocation.di.module.UpdateUserLocationMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.userlocation.mvp.UpdateUserLocationContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.UpdateUserLocationPresenter;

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
public final class DaggerUpdateUserLocationComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UpdateUserLocationMvpModule updateUserLocationMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException; build() separately catches a module that was
     * never set.
     */
    public Builder updateUserLocationMvpModule(
        UpdateUserLocationMvpModule updateUserLocationMvpModule) {
      this.updateUserLocationMvpModule = Preconditions.checkNotNull(updateUserLocationMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If either dependency was never supplied, checkBuilderRequirement throws
     * IllegalStateException; with both missing, the module is the one named, since it is checked
     * first.
     */
    public UpdateUserLocationComponent build() {
      Preconditions.checkBuilderRequirement(updateUserLocationMvpModule, UpdateUserLocationMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UpdateUserLocationComponentImpl(updateUserLocationMvpModule, appComponent);
    }
  }

  private static final class UpdateUserLocationComponentImpl implements UpdateUserLocationComponent {
    private final UpdateUserLocationMvpModule updateUserLocationMvpModule;

    private final AppComponent appComponent;

    /**
     * Gives SwitchingProvider a handle back to this component, so the module is read only when the
     * view is first requested.
     */
    private final UpdateUserLocationComponentImpl updateUserLocationComponentImpl = this;

    /**
     * Set in initialize() to a DoubleCheck wrapper; the first get() builds the view through the
     * module, and every later get() returns that cached instance.
     */
    private Provider<UpdateUserLocationContract.View> provideViewProvider;

    private UpdateUserLocationComponentImpl(
        UpdateUserLocationMvpModule updateUserLocationMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.updateUserLocationMvpModule = updateUserLocationMvpModuleParam;
      initialize(updateUserLocationMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateUserLocationMvpModule updateUserLocationMvpModuleParam,
        final AppComponent appComponentParam) {
      // Id 0 routes SwitchingProvider.get() to the view binding; no other id is handled.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<UpdateUserLocationContract.View>(updateUserLocationComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private UpdateUserLocationActivity injectUpdateUserLocationActivity2(
        UpdateUserLocationActivity instance) {
      // A new presenter is built for every injection; injecting two activities through one
      // component yields two presenters holding the same view.
      UpdateUserLocationActivity_MembersInjector.injectUpdateUserLocationPresenter(instance, updateUserLocationPresenter());
      return instance;
    }

    private UpdateUserLocationPresenter updateUserLocationPresenter() {
      // The repository is checked for null and throws NullPointerException if AppComponent
      // returned none; the view comes from the memoizing provider.
      return new UpdateUserLocationPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectUpdateUserLocationActivity(UpdateUserLocationActivity activity) {
      injectUpdateUserLocationActivity2(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final UpdateUserLocationComponentImpl updateUserLocationComponentImpl;

      private final int id;

      SwitchingProvider(UpdateUserLocationComponentImpl updateUserLocationComponentImpl, int id) {
        this.updateUserLocationComponentImpl = updateUserLocationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // UpdateUserLocationContract.View
          // Casts to T because one provider class could serve several bindings by id; here only
          // the view binding exists.
          return (T) UpdateUserLocationMvpModule_ProvideViewFactory.provideView(updateUserLocationComponentImpl.updateUserLocationMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
