/*
 * Dagger factory that supplies the all-partners view by asking the module for it on each get call;
 * it caches nothing itself, and the scope metadata only records that the binding belongs to the
 * activity scope. The static create and provideView methods let callers build the factory or fetch
 * the view without an instance.
 */
package ae.quavivik.smiles.partners.di.module;

import ae.quavivik.smiles.partners.mvp.AllPartnersActivityContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
public final class AllPartnersActivityMvpModule_ProvideViewFactory implements Factory<AllPartnersActivityContract$View> {
  private final AllPartnersActivityMvpModule module;

  public AllPartnersActivityMvpModule_ProvideViewFactory(AllPartnersActivityMvpModule module) {
    this.module = module;
  }

  @Override
  public AllPartnersActivityContract$View get() {
    return provideView(module);
  }

  public static AllPartnersActivityMvpModule_ProvideViewFactory create(AllPartnersActivityMvpModule module) {
    return new AllPartnersActivityMvpModule_ProvideViewFactory(module);
  }

    public static AllPartnersActivityContract$View provideView(AllPartnersActivityMvpModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module was built with a
        // null view, so the failure surfaces at injection rather than later in the presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideView());
    }
}
