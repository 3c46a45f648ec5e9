package ae.quavivik.smiles.addressbook.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point. inject() casts the component to this type to fill
 * LocationAccessActivityV2's fields.
 */
@OriginatingElement(
    topLevelClass = LocationAccessActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocationAccessActivityV2_GeneratedInjector {
  void injectLocationAccessActivityV2(LocationAccessActivityV2 locationAccessActivityV2);
}
