/*
 * Sets the presenter field on ConversionHistoryActivity. injectMembers asks the provider for a
 * presenter once per call and passes it to the static injectConversionHistoryPresenter, which
 * assigns the activity's field directly. Because of that direct assignment the field cannot be
 * private. Whether each call yields a new presenter or a shared one depends only on the provider
 * supplied to the constructor.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryPresenter;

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
public final class ConversionHistoryActivity_MembersInjector implements MembersInjector<ConversionHistoryActivity> {
  private final Provider<ConversionHistoryPresenter> conversionHistoryPresenterProvider;

  public ConversionHistoryActivity_MembersInjector(
      Provider<ConversionHistoryPresenter> conversionHistoryPresenterProvider) {
    this.conversionHistoryPresenterProvider = conversionHistoryPresenterProvider;
  }

  @Override
  public void injectMembers(ConversionHistoryActivity instance) {
    // Calls provider.get() exactly once for each injection.
    injectConversionHistoryPresenter(instance, conversionHistoryPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.conversionhistory.ConversionHistoryActivity.conversionHistoryPresenter")
  public static void injectConversionHistoryPresenter(ConversionHistoryActivity instance,
      ConversionHistoryPresenter conversionHistoryPresenter) {
    // Plain field assignment with no null check, so the provider's result becomes the activity's
    // presenter as is.
    instance.conversionHistoryPresenter = conversionHistoryPresenter;
  }
}
