/*
 * Int identifiers for twelve drawables, declared in name order with values rising in the same
 * order. As compile-time constants they are embedded in the code that uses them, so a changed
 * value needs that code rebuilt.
 */
package com.sendbird.elgrocer;

public final class R$drawable {
    public static final int button_primary_selector = 2131231058;

    public static final int eg_cs_frame_animation_list = 2131231393;

    public static final int eg_cs_white_circle = 2131231394;

    public static final int eg_green_status_bar = 2131231439;

    public static final int eg_sb_header_white_bg = 2131231796;

    public static final int ic_chat_unread_bg = 2131232239;

    public static final int ic_chat_unread_white = 2131232240;

    public static final int ic_header_back = 2131232374;

    public static final int ic_profile_bg = 2131232638;

    public static final int ic_support = 2131232718;

    public static final int ic_support_bg = 2131232719;

    public static final int transparentDrawable = 2131233504;
}
