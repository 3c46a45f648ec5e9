/*
 * The two outcomes an add-delivery-address call is mapped to.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

public enum AddDeliveryAddressEnum {
    SUCCESS,FAILURE;
}
