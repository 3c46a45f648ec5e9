package ae.quavivik.smiles.mamba.cart.enums;

/**
 * Which of the cart's two free-text instructions a sheet edits: for the kitchen or for the
 * delivery. InstructionsBottomSheetFragment passes it around by name (toString()).
 */
public enum InstructionType {
    COOKING,
    DELIVERY
}
