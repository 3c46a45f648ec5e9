package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftingMessageContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftingMessageMvpModule_ProvideViewFactory implements Factory<GiftingMessageContract$View> {
  private final GiftingMessageMvpModule module;

  public GiftingMessageMvpModule_ProvideViewFactory(GiftingMessageMvpModule module) {
    this.module = module;
  }

  @Override
  public GiftingMessageContract$View get() {
    return provideView(module);
  }

  public static GiftingMessageMvpModule_ProvideViewFactory create(GiftingMessageMvpModule module) {
    return new GiftingMessageMvpModule_ProvideViewFactory(module);
  }

  public static GiftingMessageContract$View provideView(GiftingMessageMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
