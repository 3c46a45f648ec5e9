/*
 * Builds the ConvertComponent that fills a ConvertActivity with a ConvertPresenter. Builder takes
 * a ConvertMvpModule and an AppComponent, both required, and build hands them to
 * ConvertComponentImpl. Its constructor sets up a memoizing provider over the module's view. Each
 * injectConvertActivity call then builds a fresh presenter from the AppComponent repository plus
 * that one cached view.
 */
package ae.quavivik.smiles.blockchain.convert.component;

import ae.quavivik.smiles.blockchain.convert.ConvertActivity;
import ae.quavivik.smiles.blockchain.convert.ConvertActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.convert.module.ConvertMvpModule;
import ae.quavivik.smiles.blockchain.convert.module.ConvertMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.convert.mvp.ConvertContract$View;
import ae.quavivik.smiles.blockchain.convert.mvp.ConvertPresenter;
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
public final class DaggerConvertComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class ConvertComponentImpl implements ConvertComponent {
    private final AppComponent appComponent;

    private final ConvertMvpModule convertMvpModule;

    /**
     * Lets the SwitchingProvider built in initialize reach convertMvpModule through this instance.
     */
    private final ConvertComponentImpl convertComponentImpl = this;

    private Provider<ConvertContract$View> provideViewProvider;

    private ConvertComponentImpl(ConvertMvpModule convertMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.convertMvpModule = convertMvpModuleParam;
      // Must follow the two field assignments, because the provider made here later reads
      // convertMvpModule from this object.
      initialize(convertMvpModuleParam, appComponentParam);

    }

    private ConvertPresenter convertPresenter() {
      // Not cached: each call yields a new presenter while provideViewProvider returns the same
      // view every time, and a null repository from AppComponent throws NullPointerException.
      return new ConvertPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConvertMvpModule convertMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the first result, so the view is fetched from the module at most once
      // per component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(convertComponentImpl, 0));

    }

    @Override
    public void injectConvertActivity(ConvertActivity activity) {
      injectConvertActivity2(activity);

    }

    @CanIgnoreReturnValue
    private ConvertActivity injectConvertActivity2(ConvertActivity instance) {
      // The presenter is created on each injection, so injecting one activity again replaces its
      // presenter with a new one built on the same view.
      ConvertActivity_MembersInjector.injectConvertPresenter(instance, convertPresenter());

      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ConvertComponentImpl convertComponentImpl;

      private final int id;

      SwitchingProvider(ConvertComponentImpl convertComponentImpl, int id) {
        this.convertComponentImpl = convertComponentImpl;

        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding; any other id throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.blockchain.convert.mvp.ConvertContract$View
          return (T) ConvertMvpModule_ProvideViewFactory.provideView(convertComponentImpl.convertMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ConvertMvpModule convertMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder convertMvpModule(ConvertMvpModule convertMvpModule) {
      this.convertMvpModule = Preconditions.checkNotNull(convertMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConvertComponent build() {
      // A missing module or AppComponent makes build throw IllegalStateException naming that
      // class; the setters already reject nulls.
      Preconditions.checkBuilderRequirement(convertMvpModule, ConvertMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ConvertComponentImpl(convertMvpModule, appComponent);
    }
  }
}
