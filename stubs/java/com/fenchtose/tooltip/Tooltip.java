// Stand-in for fenchtose tooltip (com.fenchtose:tooltip): a view shown next to an anchor view inside
// a parent ViewGroup, optionally dismissed after a delay. This version places the content above,
// below, left or right of the anchor (positions 0-3) and fades it in.
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Tooltip extends FrameLayout {
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private View anchor;
    private int position = TOP;
    private View content;
    private int padding;
    private boolean autoAdjust;
    private long autoCancelMs;
    private TooltipAnimation animation = new TooltipAnimation();
    /**
     * The tip is only stored and handed back by getTip here and is never drawn, while the
     * library's Tooltip draws it as a pointer toward the anchor in the given width, height and
     * color.
     */
    private Tip tip;
    private ViewGroup parentView;
    private boolean showing;

    public Tooltip(Context context) { super(context); }

    public boolean isShowing() { return showing; }
    public View getAnchor() { return anchor; }
    public Tip getTip() { return tip; }

    public void show() {
        if (showing || parentView == null || content == null) return;
        addView(content);
        parentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showing = true;
        post(this::place);
        // Every type other than NONE gives the same fade here, while the library plays a distinct
        // animation for REVEAL, SCALE and SCALE_AND_FADE.
        if (animation.type != TooltipAnimation.NONE) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(animation.duration).start();
        }
        if (autoCancelMs > 0) postDelayed(this::dismiss, autoCancelMs);
    }

    private void place() {
        if (anchor == null) return;
        Rect a = new Rect(), p = new Rect();
        anchor.getGlobalVisibleRect(a);
        parentView.getGlobalVisibleRect(p);
        int w = getWidth(), h = getHeight();
        int x, y;
        switch (position) {
            case BOTTOM: x = a.centerX() - w / 2; y = a.bottom + padding; break;
            case LEFT: x = a.left - w - padding; y = a.centerY() - h / 2; break;
            case RIGHT: x = a.right + padding; y = a.centerY() - h / 2; break;
            default: x = a.centerX() - w / 2; y = a.top - h - padding;
        }
        x -= p.left;
        y -= p.top;
        if (autoAdjust) {
            x = Math.max(0, Math.min(x, parentView.getWidth() - w));
            y = Math.max(0, Math.min(y, parentView.getHeight() - h));
        }
        setX(x);
        setY(y);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (parentView != null) parentView.removeView(this);
    }

    public static class Tip {
        final int width, height, color;
        public Tip(int width, int height, int color) { this.width = width; this.height = height; this.color = color; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getColor() { return color; }
    }

    public static class Builder {
        private final Tooltip t;
        public Builder(Context context) { t = new Tooltip(context); }
        public Builder anchor(View anchor, int position) { t.anchor = anchor; t.position = position; return this; }
        public Builder animate(TooltipAnimation animation) { t.animation = animation; return this; }
        public Builder autoAdjust(boolean autoAdjust) { t.autoAdjust = autoAdjust; return this; }
        public Builder autoCancel(int timeInMilli) { t.autoCancelMs = timeInMilli; return this; }
        public Builder content(View content) { t.content = content; return this; }
        public Builder withPadding(int padding) { t.padding = padding; return this; }
        public Builder withTip(Tip tip) { t.tip = tip; return this; }
        public Builder into(ViewGroup root) { t.parentView = root; return this; }
        public Tooltip build() { return t; }
        public Tooltip show() { t.show(); return t; }
    }
}
