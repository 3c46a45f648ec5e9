/*
 * Supplies the module's view to Dagger as the presenter's constructor argument. The instance get
 * reads the module held in its field, while the generated component calls the static form directly
 * with its own module.
 */
package ae.quavivik.smiles.devices.brands_filter.dagger;

import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class SmartPhoneFilterBrandsModule_ProvideSmartPhonesFilterBrandsViewFactory implements Factory<SmartPhonesFilterBrandsContract$View> {
  @Override
  public SmartPhonesFilterBrandsContract$View get() {
    return provideSmartPhonesFilterBrandsView(module);}

  private final SmartPhoneFilterBrandsModule module;

  public SmartPhoneFilterBrandsModule_ProvideSmartPhonesFilterBrandsViewFactory(
      SmartPhoneFilterBrandsModule module) {
    this.module = module;
  }

  public static SmartPhonesFilterBrandsContract$View provideSmartPhonesFilterBrandsView(
      SmartPhoneFilterBrandsModule instance) {
    // A module created with a null view throws a NullPointerException here, during fragment
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPhonesFilterBrandsView());}
}
