/*
 * Callback pair for a left and a right button, each carrying a nullable source string.
 */
package ae.quavivik.smiles.kt.interfaces

interface SpinWheelRewardDetailInterface {
    fun onClickLeftButton(source: String?)
    fun onClickRightButton(source: String?)
}
