/*
 * Adapts PartnerDetailsMvpModule.provideView to a Factory: get forwards to the static provideView
 * with the stored module, and DaggerPartnerDetailsComponent calls that static method directly.
 */
package ae.quavivik.smiles.partnerdetails.di.module;

import ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsContract$View;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartnerDetailsMvpModule_ProvideViewFactory implements Factory<PartnerDetailsContract$View> {
  @Override
  public PartnerDetailsContract$View get() {
    return provideView(instance);
  }

  public static PartnerDetailsContract$View provideView(PartnerDetailsMvpModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // module built with a null view fails here instead of handing null to the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }

  private final PartnerDetailsMvpModule instance;

  private PartnerDetailsMvpModule_ProvideViewFactory(PartnerDetailsMvpModule instance) {
    this.instance = instance;
  }
}
