package ae.quavivik.smiles.ui.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the clipboard as plain text; a null text puts an empty clip. */
fun Context.copyToClipboard(text: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
}

/** The same as [Context.copyToClipboard], with the context as the first argument. */
@JvmName("copyToClipboardOf")
fun copyToClipboard(context: Context, text: String?) = context.copyToClipboard(text)
