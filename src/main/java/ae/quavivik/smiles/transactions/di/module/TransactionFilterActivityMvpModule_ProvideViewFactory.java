/*
 * Static provider for the filter screen's view under the activity scope: provideView asks the
 * given module for its view and passes it through Dagger's null check, so a module built with a
 * null view makes injection throw instead of handing null on.
 */
package ae.quavivik.smiles.transactions.di.module;

import ae.quavivik.smiles.transactions.mvp.TransactionFilterActivityContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionFilterActivityMvpModule_ProvideViewFactory implements Factory<TransactionFilterActivityContract$View> {
  @Override
  public TransactionFilterActivityContract$View get() {
    throw new AssertionError();
  }

  public static TransactionFilterActivityContract$View provideView(
      TransactionFilterActivityMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
