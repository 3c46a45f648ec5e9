/*
 * Callbacks for the outcome of playing the treasure chest: a failure carries a message string, and
 * a success carries the TreasureChestResponse.
 */
package ae.quavivik.smiles.treasurechest.mvp;

import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface TreasureChestContract$View extends BaseView {
    void onPlayTreasureChestFailure(String message);

    void onPlayTreasureChestSuccess(TreasureChestResponse treasureChestResponse);
}
