/*
 * Builds presenters for Dagger: get pulls a view from the provider and passes it to the static
 * newInstance, which only calls the constructor. The returned presenter therefore still lacks its
 * business object until the members injector runs on it.
 */
package ae.quavivik.smiles.devices.brands_filter;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SmartPhonesFilterBrandsPresenter_Factory implements Factory<SmartPhonesFilterBrandsPresenter> {
  private final Provider<SmartPhonesFilterBrandsContract$View> viewProvider;

  public SmartPhonesFilterBrandsPresenter_Factory(
      Provider<SmartPhonesFilterBrandsContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SmartPhonesFilterBrandsPresenter get() {
    // A new presenter is created on every call.
    return newInstance(viewProvider.get());
  }

  public static SmartPhonesFilterBrandsPresenter newInstance(SmartPhonesFilterBrandsContract$View view) {
    return new SmartPhonesFilterBrandsPresenter(view);
  }
}
