/*
 * Keeps the full text apart from what is shown, so that the view can show either the whole text or
 * a two-line cut ending in a bold "... Read more". Every outside setText stores the text and
 * collapses the view. A click flips the expanded state, and a width change rebuilds the cut. Both
 * then go through display, which passes either the full text or trimmed() to the parent with the
 * stored buffer type.
 */
package ae.quavivik.smiles.customviews;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows at most two lines of a long text followed by "... Read more"; a tap shows
 * the whole text, and another tap collapses it again. Short texts are shown as they are.
 */
public class ReadMoreTextView extends AppCompatTextView {
    private static final int TRIM_LINES = 2;
    private static final String READ_MORE = " Read more";
    private static final String ELLIPSIS = "...";

    /**
     * Holds the untrimmed text, which is never null after init; trimmed() and display() read it.
     */
    private CharSequence fullText;
    private BufferType bufferType;
    private boolean expanded = false;
    /**
     * Is true only while display is writing, so that a setText which reaches the override then
     * goes straight to the view and does not overwrite fullText.
     */
    private boolean updating = false;

    public ReadMoreTextView(Context context) {
        super(context);
        init();
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // These are filled only when still null, so a text stored by an earlier setText call is
        // kept.
        if (fullText == null) fullText = "";
        if (bufferType == null) bufferType = BufferType.NORMAL;
        setOnClickListener(v -> {
            expanded = !expanded;
            display();
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (updating) {
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        bufferType = type;
        // New text always starts collapsed.
        expanded = false;
        display();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Line breaks depend on width, so the cut is rebuilt when the width changes. It is posted
        // so the text is set after this callback returns.
        if (w != oldw) post(this::display);
    }

    private void display() {
        updating = true;
        try {
            super.setText(expanded ? fullText : trimmed(), bufferType);
        } finally {
            updating = false;
        }
    }

    private CharSequence trimmed() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout the width is 0, so the full text is shown until onSizeChanged triggers a
        // rebuild.
        if (width <= 0 || TextUtils.isEmpty(fullText)) return fullText;
        // Lays the text out with the view's own paint, content width and line spacing, so the line
        // count matches what the view would show.
        android.text.StaticLayout layout = android.text.StaticLayout.Builder
                .obtain(fullText, 0, fullText.length(), getPaint(), width)
                .setIncludePad(getIncludeFontPadding())
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
        if (layout.getLineCount() <= TRIM_LINES) return fullText;
        // Drops 13 characters (3 for "..." plus 10 for " Read more") before the end of line two so
        // the suffix fits there, e.g. a line end of 80 keeps 67 characters.
        int end = layout.getLineEnd(TRIM_LINES - 1) - (ELLIPSIS.length() + READ_MORE.length());
        // Guards against two lines shorter than the suffix, which would make the end negative.
        end = Math.max(0, end);
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText, 0, end);
        builder.append(ELLIPSIS);
        int start = builder.length();
        builder.append(READ_MORE);
        // Only the " Read more" part is bold; the ellipsis keeps the normal style.
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
