// Stand-in for link_builder (com.klinker.android:link_builder): a pattern (or fixed text) in a
// TextView made clickable, with its colour and click listeners.
package com.klinker.android.link_builder;

import java.util.regex.Pattern;

public class Link {
    public interface OnClickListener { void onClick(String clickedText); }
    public interface OnLongClickListener { void onLongClick(String clickedText); }

    private String text;
    private Pattern pattern;
    private int textColor = 0;
    private boolean underlined = true;
    private boolean bold;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    public Link(String text) { this.text = text; }
    public Link(Pattern pattern) { this.pattern = pattern; }
    public Link(Link other) {
        text = other.text; pattern = other.pattern; textColor = other.textColor; underlined = other.underlined;
        bold = other.bold; clickListener = other.clickListener; longClickListener = other.longClickListener;
    }

    public String getText() { return text; }
    public Link setText(String text) { this.text = text; this.pattern = null; return this; }
    public Pattern getPattern() { return pattern; }
    public Link setPattern(Pattern pattern) { this.pattern = pattern; this.text = null; return this; }
    public int getTextColor() { return textColor; }
    public Link setTextColor(int color) { textColor = color; return this; }
    public boolean isUnderlined() { return underlined; }
    public Link setUnderlined(boolean underlined) { this.underlined = underlined; return this; }
    public boolean isBold() { return bold; }
    public Link setBold(boolean bold) { this.bold = bold; return this; }
    public OnClickListener getClickListener() { return clickListener; }
    public Link setOnClickListener(OnClickListener l) { clickListener = l; return this; }
    public OnLongClickListener getLongClickListener() { return longClickListener; }
    public Link setOnLongClickListener(OnLongClickListener l) { longClickListener = l; return this; }
}
