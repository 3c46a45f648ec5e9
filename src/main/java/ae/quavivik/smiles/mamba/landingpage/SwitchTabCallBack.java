/*
 * Receives the user's switch or cancel choice together with the menu item type.
 */
package ae.quavivik.smiles.mamba.landingpage;

public interface SwitchTabCallBack {
    void onSwitchClick(String menuItemType);

    void onCancelClick(String menuItemType);
}
