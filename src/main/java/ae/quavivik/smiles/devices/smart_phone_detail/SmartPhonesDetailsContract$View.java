/*
 * Declares the callbacks a phone detail screen implements to show a device: name, images, colours,
 * price or points, description, delivery message, QR code, stock and pre-order states, and
 * notify-me success. BaseView is parameterised with the presenter contract, which pairs each view
 * with that presenter type. displayAllStorage takes the same kind of key-to-sorted-set map that
 * the getAllStorage methods of SmartPhonesDetailsBusiness build.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.core.models.devices.SkuDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

public interface SmartPhonesDetailsContract$View extends BaseView<SmartPhonesDetailsContract$Presenter> {

    void displayName(Device currentDevice);

    void displaySmartPhonesImages(ArrayList<String> imageUrls);

    void displayNotifyMeSuccess(SkuDetail currentSkuDetail);

    void displayColors(TreeSet<SkuCoreProperties> mColorsList);

    void displayTotalPrice(SkuDetail skuDetail);

    void displayPoints(double points);

    void hidePoints();

    void displayAllStorage(HashMap<String, TreeSet<SkuCoreProperties>> storage);

    void displayDescription(ArrayList<String> description);

    void showAndDisplayFreeDeliveryLayout(boolean b, String message);

    void displayOutOfStock(boolean b);

    void displayQRCode(String url, String message);

    void showDetailLayout();

    void hideLayout();

    void displayPreOrder();
}
