/*
 * Dagger factory that supplies the partners-list view by asking the module for it on each get
 * call, with no caching of its own; the scope metadata ties the binding to the fragment scope.
 */
package ae.quavivik.smiles.partners.di.module;

import ae.quavivik.smiles.partners.mvp.PartnersFragmentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
public final class PartnersFragmentMvpModule_ProvideViewFactory implements Factory<PartnersFragmentContract$View> {
  private final PartnersFragmentMvpModule module;

  public PartnersFragmentMvpModule_ProvideViewFactory(PartnersFragmentMvpModule module) {
    this.module = module;
  }

  @Override
  public PartnersFragmentContract$View get() {
    return provideView(module);
  }

  public static PartnersFragmentMvpModule_ProvideViewFactory create(PartnersFragmentMvpModule module) {
    return new PartnersFragmentMvpModule_ProvideViewFactory(module);
  }

    public static PartnersFragmentContract$View provideView(PartnersFragmentMvpModule instance) {
        // A null view stored in the module makes checkNotNullFromProvides throw a
        // NullPointerException here instead of handing null to the presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideView());
    }
}
