/*
 * Callback that passes a UserInfoModel chosen as a location to its implementer.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.base.UserInfoModel;

public interface RecentlyVisitLocationInterface {
    void selectLocation(UserInfoModel userInfoModel);
}
