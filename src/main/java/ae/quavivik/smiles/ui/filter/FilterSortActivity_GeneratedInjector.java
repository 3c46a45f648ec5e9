/*
 * Hilt entry point in the activity component that fills FilterSortActivity's injected fields.
 */
package ae.quavivik.smiles.ui.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FilterSortActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FilterSortActivity_GeneratedInjector {
  /**
   * Called once from Hilt_FilterSortActivity.inject, which casts the generated component to this
   * interface.
   */
  void injectFilterSortActivity(FilterSortActivity unsafeCastFilterSortActivity);
}
