// Stand-in for fenchtose tooltip (com.fenchtose:tooltip): how a tooltip appears (type, duration).
package com.fenchtose.tooltip;

public class TooltipAnimation {
    public static final int NONE = 0;
    public static final int FADE = 1;
    public static final int REVEAL = 2;
    public static final int SCALE = 3;
    public static final int SCALE_AND_FADE = 4;

    final int type;
    final int duration;

    public TooltipAnimation() { this(NONE, 400); }
    public TooltipAnimation(int type, int duration) { this.type = type; this.duration = duration; }
    public int getType() { return type; }
    public int getDuration() { return duration; }
}
