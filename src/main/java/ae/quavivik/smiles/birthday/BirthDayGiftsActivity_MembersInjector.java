/*
 * Sets BirthDayGiftsActivity's presenter field from a provider: injectMembers fetches one
 * presenter per call and hands it to the static setter, which writes the package-private field
 * directly.
 */
package ae.quavivik.smiles.birthday;

import ae.quavivik.smiles.birthday.mvp.BirthDayGiftsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BirthDayGiftsActivity_MembersInjector implements MembersInjector<BirthDayGiftsActivity> {
  /**
   * A provider is held rather than a presenter, so each injectMembers call gets whatever instance
   * the provider returns at that time, scoped or new as the component decides.
   */
  private final Provider<BirthDayGiftsPresenter> birthDayGiftsPresenterProvider;

  public BirthDayGiftsActivity_MembersInjector(
      Provider<BirthDayGiftsPresenter> birthDayGiftsPresenterProvider) {
    this.birthDayGiftsPresenterProvider = birthDayGiftsPresenterProvider;
  }

  @Override
  public void injectMembers(BirthDayGiftsActivity instance) {
    injectBirthDayGiftsPresenter(instance, birthDayGiftsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.birthday.BirthDayGiftsActivity.birthDayGiftsPresenter")
  public static void injectBirthDayGiftsPresenter(BirthDayGiftsActivity instance,
      BirthDayGiftsPresenter birthDayGiftsPresenter) {
    instance.birthDayGiftsPresenter = birthDayGiftsPresenter;
  }
}
