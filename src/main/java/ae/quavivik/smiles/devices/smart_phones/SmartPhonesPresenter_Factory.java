/*
 * Dagger factory for SmartPhonesPresenter. It holds one provider, for the view, because the
 * constructor takes nothing else. newInstance is static, so generated components can construct the
 * presenter without a factory object.
 */
package ae.quavivik.smiles.devices.smart_phones;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the presenter through its constructor only. The business and the view listener still need
 * the members injector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SmartPhonesPresenter_Factory implements Factory<SmartPhonesPresenter> {
  private final Provider<SmartPhonesContract$View> viewProvider;

  public SmartPhonesPresenter_Factory(Provider<SmartPhonesContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SmartPhonesPresenter get() {
    // Each get() constructs a new presenter; nothing here caches it.
    return newInstance(viewProvider.get());
  }

  public static SmartPhonesPresenter newInstance(SmartPhonesContract$View view) {
    return new SmartPhonesPresenter(view);
  }
}
