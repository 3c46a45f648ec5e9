package ae.quavivik.smiles.addressbook.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point. inject() casts the component to this type to fill
 * UserLocationActivityV2's fields.
 */
@OriginatingElement(
    topLevelClass = UserLocationActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserLocationActivityV2_GeneratedInjector {
  void injectUserLocationActivityV2(UserLocationActivityV2 userLocationActivityV2);
}
