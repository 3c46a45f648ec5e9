/*
 * Resolves the LinkedAccountWebViewContract$View binding by reading the module's stored view and
 * rejecting null. A component can hold this factory and call get(), or skip the object and call
 * the static provideView. Both routes perform the same check.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Declares the activity scope, so a component keeps the first view it gets from this binding.
 */
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LinkedAccountWebViewMvpModule_ProvideViewFactory implements Factory<LinkedAccountWebViewContract$View> {
  private final LinkedAccountWebViewMvpModule instance;

  public LinkedAccountWebViewMvpModule_ProvideViewFactory(LinkedAccountWebViewMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public LinkedAccountWebViewContract$View get() {
    // Goes through the static method so the null rejection applies here too.
    return provideView(instance);
  }

  public static LinkedAccountWebViewContract$View provideView(LinkedAccountWebViewMvpModule instance) {
    // Throws NullPointerException when the module holds a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
