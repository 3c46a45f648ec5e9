/*
 * Sets the presenter field on ConversionDetailsActivity. injectMembers asks the provider for a
 * presenter once per call and passes it to the static injectConversionDetailsPresenter, which
 * assigns the activity's field directly. Because of that direct assignment the field cannot be
 * private. Whether each call yields a new presenter or a shared one depends only on the provider
 * supplied to the constructor.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversionDetailsActivity_MembersInjector implements MembersInjector<ConversionDetailsActivity> {
  private final Provider<ConversionDetailsPresenter> conversionDetailsPresenterProvider;

  public ConversionDetailsActivity_MembersInjector(
      Provider<ConversionDetailsPresenter> conversionDetailsPresenterProvider) {
    this.conversionDetailsPresenterProvider = conversionDetailsPresenterProvider;
  }

  @Override
  public void injectMembers(ConversionDetailsActivity instance) {
    // Calls provider.get() exactly once for each injection.
    injectConversionDetailsPresenter(instance, conversionDetailsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.conversionhistory.ConversionDetailsActivity.conversionDetailsPresenter")
  public static void injectConversionDetailsPresenter(ConversionDetailsActivity instance,
      ConversionDetailsPresenter conversionDetailsPresenter) {
    // Plain field assignment with no null check, so whatever the provider returns becomes the
    // activity's presenter.
    instance.conversionDetailsPresenter = conversionDetailsPresenter;
  }
}
