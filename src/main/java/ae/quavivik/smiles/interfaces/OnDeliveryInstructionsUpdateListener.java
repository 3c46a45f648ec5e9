/*
 * Callback that delivers the updated list of delivery instructions after a change.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.InstructionList;

import java.util.List;

public interface OnDeliveryInstructionsUpdateListener {
    void onDeliveryInstructionsUpdate(List<InstructionList> updatedInstructionList);
}
