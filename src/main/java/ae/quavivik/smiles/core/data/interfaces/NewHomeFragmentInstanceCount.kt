/*
 * Contract with one method, updateHomeFragmentCount, which returns an Int chosen by the
 * implementer.
 */
package ae.quavivik.smiles.core.data.interfaces

interface NewHomeFragmentInstanceCount {
    fun updateHomeFragmentCount(): Int
}
