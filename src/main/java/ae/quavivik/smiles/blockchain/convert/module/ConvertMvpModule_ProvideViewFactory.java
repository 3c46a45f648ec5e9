/*
 * Lets ConvertComponentImpl get the view binding by calling the static provideView with the
 * module. The value passes through checkNotNullFromProvides, so a module built with a null view
 * fails with NullPointerException when the view is first requested.
 */
package ae.quavivik.smiles.blockchain.convert.module;

import ae.quavivik.smiles.blockchain.convert.mvp.ConvertContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ConvertMvpModule_ProvideViewFactory implements Factory<ConvertContract$View> {
  @Override
  public ConvertContract$View get() {
    // Only the static provideView is used by the component.
    throw new UnsupportedOperationException();
  }

  public static ConvertContract$View provideView(ConvertMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
