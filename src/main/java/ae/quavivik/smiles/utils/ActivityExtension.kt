package ae.quavivik.smiles.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/*
 * This method is used to return the activity if it's available ,otherwise it throws
 * IllegalStateException
 */
tailrec fun Context.findActivity(): AppCompatActivity = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("Permissions should be called in the context of an Activity")
}
