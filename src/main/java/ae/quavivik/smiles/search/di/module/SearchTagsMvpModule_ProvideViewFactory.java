/*
 * Dagger factory for the search tags view that reads it from the wrapped module. get() goes
 * through the static provideView, where checkNotNullFromProvides fails at once if the module
 * returns null. The scope metadata records the fragment scope for this binding.
 */
package ae.quavivik.smiles.search.di.module;

import ae.quavivik.smiles.search.mvp.SearchTagsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
public final class SearchTagsMvpModule_ProvideViewFactory implements Factory<SearchTagsContract$View> {
  @Override
  public SearchTagsContract$View get() {
    return provideView(instance);
  }

  public static SearchTagsContract$View provideView(SearchTagsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }

  private final SearchTagsMvpModule instance;

  private SearchTagsMvpModule_ProvideViewFactory(SearchTagsMvpModule instance) {
    this.instance = instance;
  }
}
