/*
 * Data binding component that keeps an ActivityBindingAdapters for the given activity and exposes
 * nothing.
 */
package ae.quavivik.smiles.kt.presentation.base

import android.app.Activity
import androidx.databinding.DataBindingComponent

class MyDataBindingComponent(activity: Activity) : DataBindingComponent {
    private val activityAdapter = ActivityBindingAdapters(activity)
}
