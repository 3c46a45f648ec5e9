/*
 * Sets the activity's presenter field from a Provider. injectMembers asks the provider for an
 * instance on each call and hands it to the static helper, which assigns the package-visible field
 * directly.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.treasurechest.mvp.TreasureRewardPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TreasureRewardActivity_MembersInjector implements MembersInjector<TreasureRewardActivity> {
  private final Provider<TreasureRewardPresenter> treasureRewardPresenterProvider;

  public TreasureRewardActivity_MembersInjector(Provider<TreasureRewardPresenter> treasureRewardPresenterProvider) {
    this.treasureRewardPresenterProvider = treasureRewardPresenterProvider;
  }

  @Override
  public void injectMembers(TreasureRewardActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    injectTreasureRewardPresenter(instance, this.treasureRewardPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.treasurechest.TreasureRewardActivity.treasureRewardPresenter")
  public static void injectTreasureRewardPresenter(TreasureRewardActivity instance,
      TreasureRewardPresenter treasureRewardPresenter) {
    instance.treasureRewardPresenter = treasureRewardPresenter;
  }
}
