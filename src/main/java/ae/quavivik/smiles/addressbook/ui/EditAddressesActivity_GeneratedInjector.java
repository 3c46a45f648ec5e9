package ae.quavivik.smiles.addressbook.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point. inject() casts the component to this type to fill
 * EditAddressesActivity's fields.
 */
@OriginatingElement(
    topLevelClass = EditAddressesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditAddressesActivity_GeneratedInjector {
  void injectEditAddressesActivity(EditAddressesActivity editAddressesActivity);
}
