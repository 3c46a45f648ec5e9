package ae.quavivik.smiles.foodorder.ordertrackingv2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderTrackingV2Activity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderTrackingV2Activity_GeneratedInjector {
  /**
   * Called through inject() in Hilt_OrderTrackingV2Activity, whose flag limits it to once per
   * activity instance.
   */
  void injectOrderTrackingV2Activity(OrderTrackingV2Activity orderTrackingV2Activity);
}
