package ae.quavivik.smiles.core.models.mamba

/**
 * Errors which user might go through during the Mamba flow.
 *
 * @property NONE no error
 * @property INTERNET internet is not available
 * @property OTHER other errors
 * @property PAYMENT payment failed
 *
 */
enum class MambaError {
    NONE,
    INTERNET,
    OTHER,
    PAYMENT,
    /**
     * Last constant, ordinal 4. Inserting entries earlier shifts the ordinals of those after them.
     */
    READY_SOON
}
