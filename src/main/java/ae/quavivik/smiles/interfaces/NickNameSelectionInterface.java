/*
 * Callback for checking or unchecking an address nickname option.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.getalladdresses.Nickname;

public interface NickNameSelectionInterface {
    void selectNickName(Nickname nickname, boolean isChecked);
}
