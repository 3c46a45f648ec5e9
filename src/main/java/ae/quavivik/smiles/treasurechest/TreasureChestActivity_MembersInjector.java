/*
 * Supplies TreasureChestActivity with its presenter through Dagger. injectMembers takes one
 * presenter from the provider on each call and hands it to the static
 * injectTreasureChestPresenter. That method writes the activity's field directly, which only works
 * because the field is not private.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.treasurechest.mvp.TreasureChestPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TreasureChestActivity_MembersInjector implements MembersInjector<TreasureChestActivity> {
  private final Provider<TreasureChestPresenter> treasureChestPresenterProvider;

  public TreasureChestActivity_MembersInjector(Provider<TreasureChestPresenter> treasureChestPresenterProvider) {
    this.treasureChestPresenterProvider = treasureChestPresenterProvider;
  }

  @Override
  public void injectMembers(TreasureChestActivity instance) {
    // A new get on the provider happens for each injectMembers call.
    injectTreasureChestPresenter(instance, treasureChestPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.treasurechest.TreasureChestActivity.treasureChestPresenter")
  public static void injectTreasureChestPresenter(TreasureChestActivity instance,
      TreasureChestPresenter treasureChestPresenter) {
    instance.treasureChestPresenter = treasureChestPresenter;
  }
}
