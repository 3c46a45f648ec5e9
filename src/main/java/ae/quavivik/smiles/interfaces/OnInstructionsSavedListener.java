/*
 * Callback carrying an instruction string, its InstructionType and an apply-to-all flag.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.mamba.cart.enums.InstructionType;

public interface OnInstructionsSavedListener {
    void onInstructionsSaved(String instruction, InstructionType type, boolean sameInstructionToAll);
}
