package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftSentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftSentMvpModule_ProvideViewFactory implements Factory<GiftSentContract$View> {
  private final GiftSentMvpModule module;

  public GiftSentMvpModule_ProvideViewFactory(GiftSentMvpModule module) {
    this.module = module;
  }

  @Override
  public GiftSentContract$View get() {
    return provideView(module);
  }

  public static GiftSentMvpModule_ProvideViewFactory create(GiftSentMvpModule module) {
    return new GiftSentMvpModule_ProvideViewFactory(module);
  }

  public static GiftSentContract$View provideView(GiftSentMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
