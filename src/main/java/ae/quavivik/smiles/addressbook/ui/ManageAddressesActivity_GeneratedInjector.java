package ae.quavivik.smiles.addressbook.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point. inject() casts the component to this type to fill
 * ManageAddressesActivity's fields.
 */
@OriginatingElement(
    topLevelClass = ManageAddressesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageAddressesActivity_GeneratedInjector {
  void injectManageAddressesActivity(ManageAddressesActivity manageAddressesActivity);
}
