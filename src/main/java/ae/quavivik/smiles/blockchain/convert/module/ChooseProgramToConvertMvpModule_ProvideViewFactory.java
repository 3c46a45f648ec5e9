/*
 * Exposes the module's view binding through the static provideView. That method calls the module's
 * provideView and passes the result through checkNotNullFromProvides, so a module built with a
 * null view throws NullPointerException when the component first asks for the view.
 */
package ae.quavivik.smiles.blockchain.convert.module;

import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertContract$View;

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
public final class ChooseProgramToConvertMvpModule_ProvideViewFactory implements Factory<ChooseProgramToConvertContract$View> {
  @Override
  public ChooseProgramToConvertContract$View get() {
    // Only the static provideView is used by the component.
    throw new UnsupportedOperationException();
  }

  public static ChooseProgramToConvertContract$View provideView(
      ChooseProgramToConvertMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
