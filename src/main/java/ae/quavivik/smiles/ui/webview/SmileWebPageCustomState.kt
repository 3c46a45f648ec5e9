/*
 * Three custom page states: start, finish and error.
 */
package ae.quavivik.smiles.ui.webview

enum class SmileWebPageCustomState {
    STATE_START,
    STATE_FINISH,
    STATE_ERROR
}
