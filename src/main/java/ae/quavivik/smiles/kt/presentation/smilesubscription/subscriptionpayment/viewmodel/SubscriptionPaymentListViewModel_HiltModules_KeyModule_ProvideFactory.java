/*
 * Dagger factory for the payment-list view model's key-set string; get delegates to the static
 * provide, which reads the module's constant.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionPaymentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionPaymentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance that the nested holder class creates lazily, with thread safety
    // from JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null provides result, which this constant can never be.
    return Preconditions.checkNotNullFromProvides(SubscriptionPaymentListViewModel_HiltModules$KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionPaymentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionPaymentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
