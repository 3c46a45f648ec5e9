/*
 * Holds the given activity but declares no binding adapters or other members.
 */
package ae.quavivik.smiles.kt.presentation.base

import android.app.Activity

class ActivityBindingAdapters (private val activity: Activity){
}
