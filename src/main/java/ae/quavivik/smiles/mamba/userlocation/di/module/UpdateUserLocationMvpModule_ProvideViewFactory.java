/*
 * Hands the view held by an UpdateUserLocationMvpModule to Dagger, through get or the static
 * provideView.
 */
package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.UpdateUserLocationContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, like the module's provider, so nothing is cached for this binding, yet repeated gets
 * still see one view because the module holds one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserLocationMvpModule_ProvideViewFactory implements Factory<UpdateUserLocationContract.View> {
  private final UpdateUserLocationMvpModule module;

  public UpdateUserLocationMvpModule_ProvideViewFactory(UpdateUserLocationMvpModule module) {
    this.module = module;
  }

  @Override
  public UpdateUserLocationContract.View get() {
    return provideView(module);
  }

  public static UpdateUserLocationMvpModule_ProvideViewFactory create(UpdateUserLocationMvpModule module) {
    return new UpdateUserLocationMvpModule_ProvideViewFactory(module);
  }

  public static UpdateUserLocationContract.View provideView(UpdateUserLocationMvpModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module was built with a null
    // view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
