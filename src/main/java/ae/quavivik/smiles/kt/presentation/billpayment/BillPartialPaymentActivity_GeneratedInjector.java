package ae.quavivik.smiles.kt.presentation.billpayment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BillPartialPaymentActivity.class
)
@GeneratedEntryPoint
public interface BillPartialPaymentActivity_GeneratedInjector {
  /**
   * The activity component implements this, and Hilt_BillPartialPaymentActivity casts its generated component
   * to it to inject fields.
   */
  void injectBillPartialPaymentActivity(BillPartialPaymentActivity billPartialPaymentActivity);
}
