/*
 * Fills RaffleFragment's rafflePresenter field. injectMembers takes one presenter from the
 * provider per call and hands it to the static injectRafflePresenter, which writes the
 * package-visible field directly. Whether repeated calls get the same presenter depends on the
 * provider's scope.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.RafflePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RaffleFragment_MembersInjector implements MembersInjector<RaffleFragment> {
  private final Provider<RafflePresenter> rafflePresenterProvider;

  public RaffleFragment_MembersInjector(Provider<RafflePresenter> rafflePresenterProvider) {
    this.rafflePresenterProvider = rafflePresenterProvider;
  }

  @Override
  public void injectMembers(RaffleFragment instance) {
    injectRafflePresenter(instance, rafflePresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.RaffleFragment.rafflePresenter")
  public static void injectRafflePresenter(RaffleFragment instance,
      RafflePresenter rafflePresenter) {
    // This direct write is why the fragment's field cannot be private.
    instance.rafflePresenter = rafflePresenter;
  }
}
