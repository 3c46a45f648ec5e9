/*
 * Bridges TravelPartnerMvpModule.provideView to Dagger's Factory contract. get() uses the stored
 * module, while the static provideView lets the component call it with any module instance. In
 * both routes checkNotNullFromProvides throws if the module returns null, so consumers never
 * receive a null TravelPartnerContract$View from this factory.
 */
package ae.quavivik.smiles.travel.di.module;

import ae.quavivik.smiles.travel.mvp.TravelPartnerContract$View;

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
public final class TravelPartnerMvpModule_ProvideViewFactory implements Factory<TravelPartnerContract$View> {
  private final TravelPartnerMvpModule module;

  public TravelPartnerMvpModule_ProvideViewFactory(TravelPartnerMvpModule module) {
    this.module = module;
  }

  @Override
  public TravelPartnerContract$View get() {
    return provideView(module);
  }

  @SuppressWarnings("unchecked")
  public static TravelPartnerContract$View provideView(TravelPartnerMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
