package ae.quavivik.smiles.ehealth.util

import ae.quavivik.smiles.core.deeplink.handleURLSchema
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.deeplink.openWebPage
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import java.util.Locale

object Utils {

    /**
     * Replaces a URLSpan with a clickable span that opens smiles deep links in the app
     * and any other URL as a web page
     *
     * @param span URLSpan which is in TextView
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder, span: URLSpan,
        context: Context,
        listener: DeepLinkInterface?
    ) {
        // Range and flags are read before the URLSpan is removed, so the replacement covers the
        // same text with the same flags.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {

                // Handling deep link URLs.
                if (span.url
                        .lowercase(Locale.getDefault())
                        .contains("smiles")
                ) {
                    handleURLSchema(
                        span.url,
                        context,
                        listener,
                        false,
                        null
                    )
                } else openWebPage(context, span.url)

            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        // Dropping the URLSpan leaves the ClickableSpan as the only handler for taps on this text.
        strBuilder.removeSpan(span)
    }

    /**
     * function to set the text and format spannable links as HTML in TextView
     *
     * @param text TextView to set HTML format text on
     * @param html String in HTML format
     */
    fun setTextViewHTML(
        text: TextView,
        html: String,
        context: Context,
        listener: DeepLinkInterface?
    ) {
        val sequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // fromHtml returns a Spanned, so it is copied into a builder to allow swapping its spans.
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span, context, listener)
        }
        text.text = strBuilder

        //to clickable the link text
        text.movementMethod = LinkMovementMethod.getInstance()
    }

}
