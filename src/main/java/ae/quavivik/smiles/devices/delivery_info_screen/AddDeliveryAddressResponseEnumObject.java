/*
 * Result of an add-address call: the outcome and the response message, both filled through setters
 * by the business mapping.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

public class AddDeliveryAddressResponseEnumObject {
    private AddDeliveryAddressEnum mEnum;
    private String message;

    public String getMessage() {
        return message;
    }

    public AddDeliveryAddressEnum getmEnum() {
        return mEnum;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setmEnum(AddDeliveryAddressEnum mEnum) {
        this.mEnum = mEnum;
    }
}
