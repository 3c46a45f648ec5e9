package ae.quavivik.smiles.addressbook.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point. inject() casts the component to this type to fill
 * UpdateUserLocationActivityV2's fields.
 */
@OriginatingElement(
    topLevelClass = UpdateUserLocationActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdateUserLocationActivityV2_GeneratedInjector {
  void injectUpdateUserLocationActivityV2(UpdateUserLocationActivityV2 updateUserLocationActivityV2);
}
