package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftReceivedContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftReceivedActivityMvpModule_ProvideViewFactory implements Factory<GiftReceivedContract$View> {
  private final GiftReceivedActivityMvpModule module;

  public GiftReceivedActivityMvpModule_ProvideViewFactory(GiftReceivedActivityMvpModule module) {
    this.module = module;
  }

  @Override
  public GiftReceivedContract$View get() {
    return provideView(module);
  }

  public static GiftReceivedActivityMvpModule_ProvideViewFactory create(GiftReceivedActivityMvpModule module) {
    return new GiftReceivedActivityMvpModule_ProvideViewFactory(module);
  }

  public static GiftReceivedContract$View provideView(GiftReceivedActivityMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
