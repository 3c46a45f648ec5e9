/*
 * Dagger factory for DataSharingPolicyPresenter that has a provider only for the view, the
 * constructor's sole argument.
 */
package ae.quavivik.smiles.devices.sharing_policy;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the presenter through its constructor only; the members injector finishes it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSharingPolicyPresenter_Factory implements Factory<DataSharingPolicyPresenter> {
  private final Provider<DataSharingPolicyContract$View> viewProvider;

  public DataSharingPolicyPresenter_Factory(Provider<DataSharingPolicyContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DataSharingPolicyPresenter get() {
    // The view is pulled from its provider on each get(), so every call constructs a new
    // presenter.
    return newInstance(viewProvider.get());
  }

  /**
   * Until members injection runs, the returned presenter has a null business and is not yet
   * registered with its view.
   */
  public static DataSharingPolicyPresenter newInstance(DataSharingPolicyContract$View view) {
    return new DataSharingPolicyPresenter(view);
  }
}
