/*
 * Builds presenters for dependency injection. get() reads the current view from viewProvider and
 * constructs a new presenter on every call. create and newInstance are static entry points for the
 * factory and the bare presenter. The business object is not set here; the members injector does
 * that separately.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SmartPhonesDetailsPresenter_Factory implements Factory<SmartPhonesDetailsPresenter> {
  private final Provider<SmartPhonesDetailsContract$View> viewProvider;

  public SmartPhonesDetailsPresenter_Factory(Provider<SmartPhonesDetailsContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SmartPhonesDetailsPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SmartPhonesDetailsPresenter_Factory create(Provider<SmartPhonesDetailsContract$View> viewProvider) {
    return new SmartPhonesDetailsPresenter_Factory(viewProvider);
  }

  public static SmartPhonesDetailsPresenter newInstance(SmartPhonesDetailsContract$View view) {
    return new SmartPhonesDetailsPresenter(view);
  }
}
