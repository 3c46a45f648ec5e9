/*
 * Sets ConvertActivity's convertPresenter field. injectMembers takes a new value from the provider
 * on each call and passes it to the static setter, which can also be called directly with a
 * presenter the caller already holds.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.blockchain.convert.mvp.ConvertPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConvertActivity_MembersInjector implements MembersInjector<ConvertActivity> {
  private final Provider<ConvertPresenter> convertPresenterProvider;

  public ConvertActivity_MembersInjector(Provider<ConvertPresenter> convertPresenterProvider) {
    this.convertPresenterProvider = convertPresenterProvider;
  }

  @Override
  public void injectMembers(ConvertActivity instance) {
    injectConvertPresenter(instance, convertPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.convert.ConvertActivity.convertPresenter")
  public static void injectConvertPresenter(ConvertActivity instance,
      ConvertPresenter convertPresenter) {
    // Writes the field directly, so convertPresenter must be visible within this package. No null
    // check is made.
    instance.convertPresenter = convertPresenter;
  }
}
