package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails;

/**
 * Listener to listen spin image stack front image changed
 *
 */
public interface SpinImageStackFrontChangedListener {
    /**
     * Called with the reward item that is now at the front of the stack.
     */
    void onSpinImageStackFrontChanged(RewardItemsDetails rewardItem);
}
