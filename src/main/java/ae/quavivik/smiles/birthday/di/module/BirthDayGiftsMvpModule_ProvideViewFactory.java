/*
 * Wraps BirthDayGiftsMvpModule.provideView as a Dagger factory. Both get() and the static
 * provideView go through the same call, which throws if the module returns null, so a module built
 * with a null view fails at its first lookup.
 */
package ae.quavivik.smiles.birthday.di.module;

import ae.quavivik.smiles.birthday.mvp.BirthDayGiftsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BirthDayGiftsMvpModule_ProvideViewFactory implements Factory<BirthDayGiftsContract$View> {
  private final BirthDayGiftsMvpModule module;

  public BirthDayGiftsMvpModule_ProvideViewFactory(BirthDayGiftsMvpModule module) {
    this.module = module;
  }

  @Override
  public BirthDayGiftsContract$View get() {
    return provideView(module);
  }

  public static BirthDayGiftsContract$View provideView(BirthDayGiftsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
