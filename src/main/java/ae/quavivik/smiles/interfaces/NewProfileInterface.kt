/*
 * Single callback receiving an integer action code and an optional Intent.
 */
package ae.quavivik.smiles.interfaces

import android.content.Intent

interface NewProfileInterface {
    fun performProfileAction(actionItem: Int, data: Intent?)
}
