/*
 * Serves the BillPaymentSummaryViewModel key-set string as a Dagger Factory<String>: get() and the
 * static provide() both return KeyModule's class name, and checkNotNullFromProvides rejects a null
 * from that provider method.
 */
package ae.quavivik.smiles.kt.presentation.billpayment.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BillPaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(BillPaymentSummaryViewModel_HiltModules$KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
