// Stand-in for link_builder (com.klinker.android:link_builder): applies Links to a TextView's
// current text as clickable, coloured spans (pattern matches and literal occurrences).
package com.klinker.android.link_builder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkBuilder {
    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) { this.textView = textView; }

    public static LinkBuilder on(TextView textView) { return new LinkBuilder(textView); }

    public LinkBuilder addLink(Link link) { if (link != null) links.add(link); return this; }
    public LinkBuilder addLinks(List<Link> list) { if (list != null) for (Link l : list) addLink(l); return this; }

    public CharSequence build() {
        CharSequence text = textView.getText();
        SpannableString s = new SpannableString(text == null ? "" : text);
        for (Link link : links) {
            Pattern p = link.getPattern() != null ? link.getPattern()
                    : link.getText() != null ? Pattern.compile(Pattern.quote(link.getText())) : null;
            if (p == null) continue;
            Matcher m = p.matcher(s);
            while (m.find()) {
                if (m.end() <= m.start()) continue;
                final String clicked = m.group();
                s.setSpan(new LinkSpan(link, clicked, textView.getCurrentTextColor()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (link.isBold()) s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(s);
        // A plain LinkMovementMethod delivers taps only, so a Link's OnLongClickListener is never
        // called here, whereas the library's own movement method also reports long presses.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return s;
    }

    private static final class LinkSpan extends ClickableSpan {
        private final Link link;
        private final String clicked;
        private final int defaultColor;
        LinkSpan(Link link, String clicked, int defaultColor) { this.link = link; this.clicked = clicked; this.defaultColor = defaultColor; }
        @Override public void onClick(View widget) { if (link.getClickListener() != null) link.getClickListener().onClick(clicked); }
        @Override public void updateDrawState(TextPaint ds) {
            ds.setColor(link.getTextColor() != 0 ? link.getTextColor() : defaultColor);
            ds.setUnderlineText(link.isUnderlined());
        }
    }
}
