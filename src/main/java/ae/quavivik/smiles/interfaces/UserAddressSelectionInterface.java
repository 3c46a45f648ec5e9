/*
 * Three callbacks, each receiving one UserAddress, for selecting, editing and deleting an address.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;

public interface UserAddressSelectionInterface {
    void selectAddress(UserAddress address);
    void editAddress(UserAddress address);
    void deleteAddress(UserAddress address);
}
