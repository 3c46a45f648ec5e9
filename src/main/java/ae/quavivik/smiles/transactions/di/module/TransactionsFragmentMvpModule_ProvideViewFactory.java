/*
 * Static provider for the transactions fragment's view, tagged with the fragment scope:
 * provideView reads the view from the supplied module and runs it through Dagger's null check,
 * which throws if the module was created with a null view.
 */
package ae.quavivik.smiles.transactions.di.module;

import ae.quavivik.smiles.transactions.mvp.TransactionsFragmentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionsFragmentMvpModule_ProvideViewFactory implements Factory<TransactionsFragmentContract$View> {
  @Override
  public TransactionsFragmentContract$View get() {
    throw new AssertionError();
  }

  public static TransactionsFragmentContract$View provideView(
      TransactionsFragmentMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
