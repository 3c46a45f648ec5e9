/*
 * Declares the method through which the activity component injects CategoriesActivity.
 * Hilt_CategoriesActivity casts its component to this type and calls it.
 */
package ae.quavivik.smiles.categories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoriesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CategoriesActivity_GeneratedInjector {
  void injectCategoriesActivity(CategoriesActivity categoriesActivity);
}
