package ae.quavivik.smiles.foodorder.ordertrackingv2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GetFoodOrderSupportActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GetFoodOrderSupportActivityV2_GeneratedInjector {
  /**
   * Called through inject() in Hilt_GetFoodOrderSupportActivityV2, whose flag limits it to once per
   * activity instance.
   */
  void injectGetFoodOrderSupportActivityV2(GetFoodOrderSupportActivityV2 getFoodOrderSupportActivityV2);
}
