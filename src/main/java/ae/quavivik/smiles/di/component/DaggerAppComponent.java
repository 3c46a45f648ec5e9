/*
 * Builds the application graph from a mandatory AppModule. Each of the seven bindings is held as a
 * lazily evaluated, caching provider created in the constructor, so each object is made at most
 * once per component. A single SwitchingProvider class stands behind all seven and picks what to
 * build by an integer id. The repository, the only object exposed, pulls its six dependencies from
 * the other cached providers, so those are created the first time the repository is requested.
 */
package ae.quavivik.smiles.di.component;

import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.data.db.DatabaseManager;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.data.DigitalRepository_Factory;
import ae.quavivik.smiles.data.location.LocationRepo;
import ae.quavivik.smiles.di.module.AppModule;
import ae.quavivik.smiles.di.module.AppModule_ProvideContextFactory;
import ae.quavivik.smiles.di.module.AppModule_ProvideDigitalAppLocalDBDataSourceFactory;
import ae.quavivik.smiles.di.module.AppModule_ProvideDigitalAppLocalPreferenceDataSourceFactory;
import ae.quavivik.smiles.di.module.AppModule_ProvideDigitalAppRemoteDataSourceFactory;
import ae.quavivik.smiles.di.module.AppModule_ProvideLocationFactory;
import ae.quavivik.smiles.di.module.AppModule_ProvideOSMRemoveDataSourceFactory;
import ae.quavivik.smiles.network.retrofit.ApiService;
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never called.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<ApiService> provideDigitalAppRemoteDataSourceProvider;

    private Provider<DatabaseManager> provideDigitalAppLocalDBDataSourceProvider;

    private Provider<SharedPreferencesManager> provideDigitalAppLocalPreferenceDataSourceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LocationRepo> provideLocationProvider;

    private Provider<ApiServiceOSM> provideOSMRemoveDataSourceProvider;

    private Provider<DigitalRepository> digitalRepositoryProvider;

    /**
     * Providers are created here, but nothing is built yet; objects appear only when
     * getSMBRepository first runs.
     */
    private AppComponentImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);

    }

    private void initialize(final AppModule appModuleParam) {
      // DoubleCheck wraps each SwitchingProvider so the first get() builds the object under
      // synchronization and later calls return the same instance.
      this.provideDigitalAppRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponentImpl, 1));
      this.provideDigitalAppLocalDBDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseManager>(appComponentImpl, 2));
      this.provideDigitalAppLocalPreferenceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferencesManager>(appComponentImpl, 3));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(appComponentImpl, 4));
      this.provideLocationProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepo>(appComponentImpl, 5));
      this.provideOSMRemoveDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceOSM>(appComponentImpl, 6));
      // Assigned last, which does no harm: the switching provider reads the other provider fields
      // only inside get(), and by then the constructor has set them all.
      this.digitalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DigitalRepository>(appComponentImpl, 0));
    }

    @Override
    public void inject(AppControl appControl) {
    }

    @Override
    public DigitalRepository getSMBRepository() {
      // Example: the first call goes through the DoubleCheck to id 0, which builds six
      // dependencies via AppModule and then the repository; a second call returns that cached
      // repository without touching AppModule.
      return digitalRepositoryProvider.get();
    }

    /**
     * One class serves every binding; the id fixed at construction decides which case of get()
     * runs, and the unchecked casts hold because initialize pairs each id with the matching type
     * parameter.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.data.DigitalRepository 
          // Each dependency is fetched through its own caching provider, so the objects handed to
          // the repository are the single instances shared across the component.
          return (T) DigitalRepository_Factory.newInstance(appComponentImpl.provideDigitalAppRemoteDataSourceProvider.get(), appComponentImpl.provideDigitalAppLocalDBDataSourceProvider.get(), appComponentImpl.provideDigitalAppLocalPreferenceDataSourceProvider.get(), appComponentImpl.provideContextProvider.get(), appComponentImpl.provideLocationProvider.get(), appComponentImpl.provideOSMRemoveDataSourceProvider.get());

          case 1: // ae.quavivik.smiles.network.retrofit.ApiService 
          // Cases 1 to 6 each call one AppModule method through the static helper of its generated
          // factory.
          return (T) AppModule_ProvideDigitalAppRemoteDataSourceFactory.provideDigitalAppRemoteDataSource(appComponentImpl.appModule);

          case 2: // ae.quavivik.smiles.core.data.db.DatabaseManager 
          return (T) AppModule_ProvideDigitalAppLocalDBDataSourceFactory.provideDigitalAppLocalDBDataSource(appComponentImpl.appModule);

          case 3: // ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager 
          return (T) AppModule_ProvideDigitalAppLocalPreferenceDataSourceFactory.provideDigitalAppLocalPreferenceDataSource(appComponentImpl.appModule);

          case 4: // android.content.Context 
          return (T) AppModule_ProvideContextFactory.provideContext(appComponentImpl.appModule);

          case 5: // ae.quavivik.smiles.data.location.LocationRepo 
          return (T) AppModule_ProvideLocationFactory.provideLocation(appComponentImpl.appModule);

          case 6: // ae.quavivik.smiles.network.retrofit.ApiServiceOSM 
          return (T) AppModule_ProvideOSMRemoveDataSourceFactory.provideOSMRemoveDataSource(appComponentImpl.appModule);

          // Only ids 0 to 6 are assigned in initialize; any other id is a wiring error and fails
          // with AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
