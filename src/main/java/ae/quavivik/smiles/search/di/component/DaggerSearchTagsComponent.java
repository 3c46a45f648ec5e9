/*
 * Assembles the dependencies that give PartnersSearchSheetDialog its SearchTagsPresenter. The
 * Builder needs both the tags MVP module and the app-wide component before build succeeds. Inside
 * the built graph, the module's view is provided through a DoubleCheck-cached SwitchingProvider,
 * so the view is made once per component. The presenter itself is rebuilt on each injection from
 * the SMB repository and that cached view.
 */
package ae.quavivik.smiles.search.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.search.PartnersSearchSheetDialog;
import ae.quavivik.smiles.search.PartnersSearchSheetDialog_MembersInjector;
import ae.quavivik.smiles.search.di.module.SearchTagsMvpModule;
import ae.quavivik.smiles.search.di.module.SearchTagsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.search.mvp.SearchTagsContract$View;
import ae.quavivik.smiles.search.mvp.SearchTagsPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSearchTagsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SearchTagsMvpModule searchTagsMvpModule;

    private Builder() {
    }

    public SearchTagsComponent build() {
      // Missing setters surface here as IllegalStateException, with the module checked before the
      // app component.
      Preconditions.checkBuilderRequirement(searchTagsMvpModule, SearchTagsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SearchTagsComponentImpl(searchTagsMvpModule, appComponent);
    }

    public Builder searchTagsMvpModule(SearchTagsMvpModule searchTagsMvpModule) {
      // checkNotNull makes a null argument fail at set time.
      this.searchTagsMvpModule = Preconditions.checkNotNull(searchTagsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class SearchTagsComponentImpl implements SearchTagsComponent {
    private final SearchTagsMvpModule searchTagsMvpModule;

    private final AppComponent appComponent;

    /**
     * This self-reference is passed to SwitchingProvider so the provider can reach the module
     * field.
     */
    private final SearchTagsComponentImpl searchTagsComponentImpl = this;

    private Provider<SearchTagsContract$View> provideViewProvider;

    private SearchTagsComponentImpl(SearchTagsMvpModule searchTagsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.searchTagsMvpModule = searchTagsMvpModuleParam;
      initialize(searchTagsMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchTagsMvpModule searchTagsMvpModuleParam,
        final AppComponent appComponentParam) {
      // Caching in DoubleCheck means the module's provideView runs at most once for this
      // component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<SearchTagsContract$View>(searchTagsComponentImpl, 0));
    }

    @Override
    public void injectPartnersSearchSheetDialog(PartnersSearchSheetDialog partnersSearchSheetDialog) {
      injectPartnersSearchSheetDialog2(partnersSearchSheetDialog);
    }

    @CanIgnoreReturnValue
    private PartnersSearchSheetDialog injectPartnersSearchSheetDialog2(
        PartnersSearchSheetDialog instance) {
      // A new presenter is created per call, so repeated injection replaces the dialog's presenter
      // with another one that holds the same view.
      PartnersSearchSheetDialog_MembersInjector.injectSearchTagsPresenter(instance, searchTagsPresenter());
      return instance;
    }

    private SearchTagsPresenter searchTagsPresenter() {
      // checkNotNullFromComponent throws if getSMBRepository returns null.
      return new SearchTagsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SearchTagsComponentImpl searchTagsComponentImpl;

      private final int id;

      SwitchingProvider(SearchTagsComponentImpl searchTagsComponentImpl, int id) {
        this.searchTagsComponentImpl = searchTagsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is registered in initialize, and any other id raises AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.search.mvp.SearchTagsContract.View 
          return (T) SearchTagsMvpModule_ProvideViewFactory.provideView(searchTagsComponentImpl.searchTagsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
