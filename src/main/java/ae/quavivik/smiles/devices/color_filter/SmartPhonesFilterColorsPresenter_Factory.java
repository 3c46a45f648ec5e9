/*
 * Creates SmartPhonesFilterColorsPresenter instances from a provided view. get queries the view
 * provider and builds a new presenter through newInstance on every call. The static create and
 * newInstance let callers build the factory, or a presenter, without going through a provider
 * chain.
 */
package ae.quavivik.smiles.devices.color_filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartPhonesFilterColorsPresenter_Factory implements Factory<SmartPhonesFilterColorsPresenter> {
  private final Provider<SmartPhonesFilterColorsContract$View> viewProvider;

  public SmartPhonesFilterColorsPresenter_Factory(Provider<SmartPhonesFilterColorsContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SmartPhonesFilterColorsPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SmartPhonesFilterColorsPresenter_Factory create(
      Provider<SmartPhonesFilterColorsContract$View> viewProvider) {
    return new SmartPhonesFilterColorsPresenter_Factory(viewProvider);
  }

  public static SmartPhonesFilterColorsPresenter newInstance(SmartPhonesFilterColorsContract$View view) {
    return new SmartPhonesFilterColorsPresenter(view);
  }
}
