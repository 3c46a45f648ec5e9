/*
 * Entry point installed in the activity component. Hilt_HomeSearchActivity.inject() casts the
 * component to this interface to inject the members of a HomeSearchActivity.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeSearchActivity_GeneratedInjector {
  void injectHomeSearchActivity(HomeSearchActivity homeSearchActivity);
}
