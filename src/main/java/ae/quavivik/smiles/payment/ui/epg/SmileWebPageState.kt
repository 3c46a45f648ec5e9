package ae.quavivik.smiles.payment.ui.epg

/**
 * Holds the Web Page Current State
 */
enum class SmileWebPageState {
    STATE_START, STATE_FINISH, STATE_ERROR
}
