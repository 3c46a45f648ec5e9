package ae.quavivik.smiles.ui.scratchwincard

/**
 * Stages of the post-order scratch card: nothing asked yet, the result is loading, and the
 * outcome once scratched (a voucher won or not).
 */
enum class ScratchWinStates {
    STATE_INITIAL,
    STATE_LOADING,
    STATE_VOUCHER_WON,
    STATE_VOUCHER_LOSS
}
