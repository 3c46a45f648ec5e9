package ae.quavivik.smiles.devices.device_filter;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a presenter from the view alone. The business object and listener registration are
 * applied separately by the members injector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartPhonesFilterPresenter_Factory implements Factory<SmartPhonesFilterPresenter> {
  private final Provider<SmartPhonesFilterContract$View> viewProvider;

  public SmartPhonesFilterPresenter_Factory(Provider<SmartPhonesFilterContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SmartPhonesFilterPresenter get() {
    // Resolves the view from the provider on every call.
    return newInstance(viewProvider.get());
  }

  public static SmartPhonesFilterPresenter_Factory create(
      Provider<SmartPhonesFilterContract$View> viewProvider) {
    return new SmartPhonesFilterPresenter_Factory(viewProvider);
  }

  public static SmartPhonesFilterPresenter newInstance(SmartPhonesFilterContract$View view) {
    return new SmartPhonesFilterPresenter(view);
  }
}
