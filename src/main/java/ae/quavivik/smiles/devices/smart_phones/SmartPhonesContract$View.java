package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.Device;

import java.util.ArrayList;

/**
 * Receives the devices of the category to show as a list.
 */
public interface SmartPhonesContract$View extends BaseView<SmartPhonesContract$Presenter> {
    void displayDevices(ArrayList<Device> devices);
}
