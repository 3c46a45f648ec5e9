/*
 * Adapts TravelMvpModule.provideView to Dagger's Factory interface. get() delegates to the static
 * provideView, which the component also calls directly through its SwitchingProvider. The static
 * form rejects a null view with checkNotNullFromProvides, so a module built with null fails at
 * first lookup instead of injecting null.
 */
package ae.quavivik.smiles.travel.di.module;

import ae.quavivik.smiles.travel.mvp.TravelContract$View;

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
public final class TravelMvpModule_ProvideViewFactory implements Factory<TravelContract$View> {
  private final TravelMvpModule module;

  public TravelMvpModule_ProvideViewFactory(TravelMvpModule module) {
    this.module = module;
  }

  @Override
  public TravelContract$View get() {
    return provideView(module);
  }

  @SuppressWarnings("unchecked")
  public static TravelContract$View provideView(TravelMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
