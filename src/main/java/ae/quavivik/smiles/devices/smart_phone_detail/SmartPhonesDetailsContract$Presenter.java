/*
 * Declares the presenter side of the phone detail screen. Many of its methods share names and
 * types with SmartPhonesDetailsBusiness: device and selected colour or storage accessors, the
 * availability response of the selected SKU, a storage update from a property selection, the
 * logging id, buy logging and notify-me. The action methods return void, so callers get no result
 * from them directly.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCheckAvailabilityResponse;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;

import java.util.ArrayList;
import java.util.List;

public interface SmartPhonesDetailsContract$Presenter extends BasePresenter {
    Device getDevice();

    void setDevice(Device device);

    SkuDetail getSelectedSkuDetail();

    SkuCoreProperties getSelectedColor();

    void setSelectedColor(SkuCoreProperties skuCoreProperties);

    void getSmartPhoneDetails(String modelId);

    void getResources();

    DeviceCheckAvailabilityResponse getmDeviceCheckAvailabilityResponse();

    void registerPersonalizationEvent(RegisterPersonalizationEventRequest registerPersonalizationEventRequest);

    void updateStorage(ArrayList<SkuCoreProperties> allSkuCoreProperties);

    String getUUID();

    List<SkuCoreProperties> getSelectedStorage();

    void setSelectedStorage(List<SkuCoreProperties> selectedStorage);

    void logBuyDevices(String color, String capacity);

    void notifyMe(String type, String mobileNumber, String color, String capacity);
}
