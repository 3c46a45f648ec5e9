/*
 * Wires SettingsActivity to a SettingsPresenter. The Builder requires a SettingsMvpModule and an
 * AppComponent, and build() hands them to SettingsComponentImpl. That class caches the module's
 * view behind a DoubleCheck provider, so the view is fetched once. On every injectSettingsActivity
 * call it builds a new presenter from the AppComponent's SMB repository and that cached view.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.SettingsActivity;
import ae.quavivik.smiles.settings.SettingsActivity_MembersInjector;
import ae.quavivik.smiles.settings.di.module.SettingsMvpModule;
import ae.quavivik.smiles.settings.di.module.SettingsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.settings.mvp.SettingsContract$View;
import ae.quavivik.smiles.settings.mvp.SettingsPresenter;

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
public final class DaggerSettingsComponent {
  // Returns a new Builder on each call; nothing is shared between builders.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SettingsMvpModule settingsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingsMvpModule(SettingsMvpModule settingsMvpModule) {
      // Fails with NullPointerException at once on a null module instead of deferring the error to
      // build().
      this.settingsMvpModule = Preconditions.checkNotNull(settingsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here in the same way.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingsComponent build() {
      // Throws IllegalStateException if either required setter was never called, whatever order
      // the setters ran in.
      Preconditions.checkBuilderRequirement(settingsMvpModule, SettingsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SettingsComponentImpl(settingsMvpModule, appComponent);
    }
  }

  private static final class SettingsComponentImpl implements SettingsComponent {
    /**
     * Lets the SwitchingProvider reach back into this instance for settingsMvpModule.
     */
    private final SettingsComponentImpl settingsComponentImpl = this;

    private final AppComponent appComponent;

    private final SettingsMvpModule settingsMvpModule;

    /**
     * Filled in initialize() after both fields are set, since the provider later reads
     * settingsMvpModule.
     */
    private Provider<SettingsContract$View> provideViewProvider;

    private SettingsComponentImpl(SettingsMvpModule settingsMvpModule, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.settingsMvpModule = settingsMvpModule;
      initialize(settingsMvpModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsMvpModule settingsMvpModule,
        final AppComponent appComponentParam) {
      // The DoubleCheck wrapper runs the SwitchingProvider on the first get() only, then returns
      // the stored view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<SettingsContract$View>(settingsComponentImpl, 0));
    }

    @Override
    public void injectSettingsActivity(SettingsActivity activity) {
      injectSettingsActivity2(activity);
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // Sets the presenter on the activity; a second injection replaces it with another new
      // presenter.
      SettingsActivity_MembersInjector.injectSettingsPresenter(instance, settingsPresenter());
      return instance;
    }

    private SettingsPresenter settingsPresenter() {
      // A null repository from AppComponent throws NullPointerException rather than reaching the
      // presenter constructor.
      return new SettingsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Holds an id and a back-reference and resolves the matching binding lazily in get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SettingsComponentImpl settingsComponentImpl;

      private final int id;

      SwitchingProvider(SettingsComponentImpl settingsComponentImpl, int id) {
        this.settingsComponentImpl = settingsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.settings.mvp.SettingsContract.View 
          return (T) SettingsMvpModule_ProvideViewFactory.provideView(settingsComponentImpl.settingsMvpModule);

          // Reached only if an id other than the single one created in initialize() is used.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
