/*
 * Dagger factory for the partial-payment view model's key-set string; get simply forwards to the
 * static provide, which reads the module's constant.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionPartialPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionPartialPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class creates the single shared instance on first access, and JVM class
    // initialization keeps that creation thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check covers the provides method's result; the literal returned there is never
    // null.
    return Preconditions.checkNotNullFromProvides(SubscriptionPartialPaymentViewModel_HiltModules$KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionPartialPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionPartialPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
