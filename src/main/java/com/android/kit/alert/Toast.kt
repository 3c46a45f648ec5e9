package com.android.kit.alert

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows [message] in a short toast.
 */
fun Context.toastShort(message: CharSequence?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Shows [message] in a short toast; does nothing while the fragment is not attached.
 */
fun Fragment.toastShort(message: CharSequence?) {
    context?.toastShort(message)
}
