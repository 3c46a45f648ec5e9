package ae.quavivik.smiles.kt.presentation.billpayment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BillCheckoutActivity.class
)
@GeneratedEntryPoint
public interface BillCheckoutActivity_GeneratedInjector {
  /**
   * The activity component implements this, and Hilt_BillCheckoutActivity casts its generated component
   * to it to inject fields.
   */
  void injectBillCheckoutActivity(BillCheckoutActivity billCheckoutActivity);
}
