/*
 * Single callback that hands the implementer the clicked image URL string.
 */
package ae.quavivik.smiles.interfaces

interface MenuImageClickedListener {
    fun onMenuImageClicked(imgUrl: String)
}
