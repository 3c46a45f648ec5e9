/*
 * Adapts SwitchToEtisalatMvpModule.provideView to Dagger's Factory interface. get() delegates to
 * the static provideView, which the component calls directly without building a factory.
 */
package ae.quavivik.smiles.switchtoetisalat.di.module;

import ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatContract$View;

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
public final class SwitchToEtisalatMvpModule_ProvideViewFactory implements Factory<SwitchToEtisalatContract$View> {
  private final SwitchToEtisalatMvpModule module;

  public SwitchToEtisalatMvpModule_ProvideViewFactory(SwitchToEtisalatMvpModule module) {
    this.module = module;
  }

  @Override
  public SwitchToEtisalatContract$View get() {
    return provideView(module);
  }

  public static SwitchToEtisalatContract$View provideView(SwitchToEtisalatMvpModule instance) {
    // checkNotNullFromProvides throws if the module returns null, for example when the module was
    // built with a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
