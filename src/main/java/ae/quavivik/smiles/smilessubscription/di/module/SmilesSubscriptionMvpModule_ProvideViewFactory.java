/*
 * Adapts the module's provideView() to the Factory interface. The component can get the view
 * either through a factory instance's get() or by calling the static provideView directly, which
 * is what DaggerSmilesSubscriptionComponent does.
 */
package ae.quavivik.smiles.smilessubscription.di.module;

import ae.quavivik.smiles.smilessubscription.mvp.SmilesSubscriptionContract$View;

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
public final class SmilesSubscriptionMvpModule_ProvideViewFactory implements Factory<SmilesSubscriptionContract$View> {
  private final SmilesSubscriptionMvpModule module;

  public SmilesSubscriptionMvpModule_ProvideViewFactory(SmilesSubscriptionMvpModule module) {
    this.module = module;
  }

  @Override
  public SmilesSubscriptionContract$View get() {
    return provideView(module);
  }

  public static SmilesSubscriptionContract$View provideView(SmilesSubscriptionMvpModule module) {
    // checkNotNullFromProvides throws if the module was built with a null view, so null never
    // reaches the presenter; get() delegates here, so both paths share the check.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
