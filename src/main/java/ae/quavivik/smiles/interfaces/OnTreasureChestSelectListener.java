/*
 * Callback passing a clicked TreasureBox together with its integer list position.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureBox;

public interface OnTreasureChestSelectListener {
    void onTreasureBoxClick(TreasureBox treasureBox, int position);
}
