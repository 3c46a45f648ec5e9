/*
 * Entry point through which Hilt's activity component injects the fields of FoodOrderHomeActivity.
 * Hilt_FoodOrderHomeActivity.inject casts the component to this interface and calls it.
 */
package ae.quavivik.smiles.foodorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FoodOrderHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FoodOrderHomeActivity_GeneratedInjector {
  void injectFoodOrderHomeActivity(FoodOrderHomeActivity foodOrderHomeActivity);
}
