package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftPreviewContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftPreviewActivityMvpModule_ProvideViewFactory implements Factory<GiftPreviewContract$View> {
  private final GiftPreviewActivityMvpModule module;

  public GiftPreviewActivityMvpModule_ProvideViewFactory(GiftPreviewActivityMvpModule module) {
    this.module = module;
  }

  @Override
  public GiftPreviewContract$View get() {
    return provideView(module);
  }

  public static GiftPreviewActivityMvpModule_ProvideViewFactory create(GiftPreviewActivityMvpModule module) {
    return new GiftPreviewActivityMvpModule_ProvideViewFactory(module);
  }

  public static GiftPreviewContract$View provideView(GiftPreviewActivityMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
