package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftingDetailsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftingDetailsMvpModule_ProvideViewFactory implements Factory<GiftingDetailsContract$View> {
  private final GiftingDetailsMvpModule module;

  public GiftingDetailsMvpModule_ProvideViewFactory(GiftingDetailsMvpModule module) {
    this.module = module;
  }

  @Override
  public GiftingDetailsContract$View get() {
    return provideView(module);
  }

  public static GiftingDetailsMvpModule_ProvideViewFactory create(GiftingDetailsMvpModule module) {
    return new GiftingDetailsMvpModule_ProvideViewFactory(module);
  }

  public static GiftingDetailsContract$View provideView(GiftingDetailsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
