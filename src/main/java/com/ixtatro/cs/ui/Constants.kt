/*
 * Holds process-wide flags in a companion object that screens read and write to share tab and chat
 * state, plus a helper that hides the soft keyboard for an activity.
 */
package com.ixtatro.cs.ui

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

class Constants {
    companion object {
        var isShowingOpenTicket = true

        private var isShowDialog = true
        var startChat: Boolean = true


        fun hideKeyboard(activity: Activity?) {
            if (activity != null) {
                val inputManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // check if no view has focus:
                val view = activity.currentFocus
                // When nothing has focus, a new View built on the activity takes its place so the
                // call still runs.
                inputManager.hideSoftInputFromWindow((view ?: View(activity)).windowToken, 0)
            }
        }
    }
}
