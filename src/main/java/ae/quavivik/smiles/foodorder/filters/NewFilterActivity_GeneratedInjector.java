package ae.quavivik.smiles.foodorder.filters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewFilterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewFilterActivity_GeneratedInjector {
  /**
   * Called through inject() in Hilt_NewFilterActivity, whose flag limits it to once per
   * activity instance.
   */
  void injectNewFilterActivity(NewFilterActivity newFilterActivity);
}
