/*
 * Hands the view held by an AddressDetailsMvpModule to Dagger, through get or the static
 * provideView.
 */
package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.AddressDetailsContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata carries no scope here, matching the unscoped module method, so no instance is
 * cached for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressDetailsMvpModule_ProvideViewFactory implements Factory<AddressDetailsContract.View> {
  private final AddressDetailsMvpModule module;

  public AddressDetailsMvpModule_ProvideViewFactory(AddressDetailsMvpModule module) {
    this.module = module;
  }

  @Override
  public AddressDetailsContract.View get() {
    return provideView(module);
  }

  public static AddressDetailsMvpModule_ProvideViewFactory create(AddressDetailsMvpModule module) {
    return new AddressDetailsMvpModule_ProvideViewFactory(module);
  }

  public static AddressDetailsContract.View provideView(AddressDetailsMvpModule instance) {
    // The module's provideView has no null guard of its own, so this call throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
