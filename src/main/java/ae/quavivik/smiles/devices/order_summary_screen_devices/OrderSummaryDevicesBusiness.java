/*
 * Holds the order summary's delivery-address list and chosen device, and wraps repository calls
 * for loading, deleting and logging. getDeliveryMethodsAddresses stores the fetched address list
 * that checkIfNoAddress and deleteAddressForDelivery read later, so it should run first. Before it
 * runs, checkIfNoAddress reports no addresses and a deletion leaves the local list untouched.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.AddDeliveryAddressRequest;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesRequest;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

import java.util.ArrayList;

public class OrderSummaryDevicesBusiness {


    private DigitalRepository mDigitalRepository;
    private ArrayList<DeliveryAddressModel> mDeliveryAddressModels;
    private Device device;
    private String mCategoryId;

    public OrderSummaryDevicesBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
    }

    boolean checkIfNoAddress() {
        return (mDeliveryAddressModels == null || mDeliveryAddressModels.isEmpty());
    }

    public Observable<Object> deleteAddressForDelivery(DeliveryAddressModel deliveryAddressModel) {
        AddDeliveryAddressRequest request = new AddDeliveryAddressRequest();
        request.setAddressId(deliveryAddressModel.getId());
        // action "3" removes the address
        request.setAction("3");

        // Emits true when the response has no message, after removing the first local address with
        // the same id; otherwise it emits the message and leaves the list as is. Example: with
        // local ids a, b and c, deleting b removes index 1 and leaves a and c.
        return mDigitalRepository.addAddressForDelivery(request).map(response -> {
            if (response.getResponseMessage() == null) {
                if (mDeliveryAddressModels != null && mDeliveryAddressModels.size() > 0) {
                    for (int i = 0; i < mDeliveryAddressModels.size(); i++) {
                        if (mDeliveryAddressModels.get(i).getId().equals(deliveryAddressModel.getId())) {
                            mDeliveryAddressModels.remove(i);
                            break;
                        }
                    }
                }
                return true;
            } else return response.getResponseMessage();

        });
    }


    public Observable<GetDeliveryMethodsAddressesResponse> getDeliveryMethodsAddresses(GetDeliveryMethodsAddressesRequest request) {
        return mDigitalRepository.getDeliveryMethodsAddressesList(request).map(response -> {
            // The list is stored before the null check, so a response without a list leaves the
            // stored list null and checkIfNoAddress true.
            mDeliveryAddressModels = response.getDeliveryDetails();
            if (response.getDeliveryDetails() == null) {
                response.setDeliveryDetails(new ArrayList<>());
            }
            // empty entry backs the "add address" row at the end of the list
            response.getDeliveryDetails().add(new DeliveryAddressModel());
            return response;
        });
    }

    public Device getDevice() {
        return device;
    }

    public Observable<Device> setDevice(Device device) {
        // create defers the assignment until subscription, so getDevice returns the previous
        // device until this observable is subscribed. Each subscription assigns the device again.
        return Observable.create(emitter -> {
            this.device = device;
            emitter.onNext(device);
            emitter.onComplete();
        });
    }

    public Observable<BaseResponse> logBuyDevices(String addressId, String correlationId) {
        DevicesLoggingRequest request = new DevicesLoggingRequest();
        request.setCorrelationId(correlationId);
        // A fixed status value is sent with every buy log request.
        request.setStatus(2L);
        request.setAddressId(addressId);
        return mDigitalRepository.logBuyDevices(request);
    }
}
