/*
 * Dagger Factory that yields the EarnedRaffleTicketsContract.View from a held
 * EarnedRaffleTicketsMvpModule: get() delegates to the static provideView, which calls the module
 * and checks the result. The scope metadata records this binding under ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class EarnedRaffleTicketsMvpModule_ProvideViewFactory implements Factory<EarnedRaffleTicketsContract.View> {
  @Override
  public EarnedRaffleTicketsContract.View get() {
    return provideView(module);
  }

  public static EarnedRaffleTicketsContract.View provideView(
      EarnedRaffleTicketsMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null, for
    // example after being built with a null view, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final EarnedRaffleTicketsMvpModule module;

  private EarnedRaffleTicketsMvpModule_ProvideViewFactory(EarnedRaffleTicketsMvpModule module) {
    this.module = module;
  }
}
