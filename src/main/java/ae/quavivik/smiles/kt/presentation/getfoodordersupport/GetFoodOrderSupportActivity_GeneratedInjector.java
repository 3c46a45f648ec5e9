package ae.quavivik.smiles.kt.presentation.getfoodordersupport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GetFoodOrderSupportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GetFoodOrderSupportActivity_GeneratedInjector {
  /**
   * Called through inject() in Hilt_GetFoodOrderSupportActivity, whose flag limits it to once per
   * activity instance.
   */
  void injectGetFoodOrderSupportActivity(GetFoodOrderSupportActivity getFoodOrderSupportActivity);
}
