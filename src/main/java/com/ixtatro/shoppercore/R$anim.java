/*
 * Holds integer IDs for animation resources as static final constants that callers read directly;
 * nothing here runs code or keeps state.
 */
package com.ixtatro.shoppercore;

public final class R$anim {
    public static final int eg_do_nothing_animation = 2130772000;
    public static final int eg_enter_from_bottom = 2130772001;
    public static final int eg_enter_from_right = 2130772003;
    public static final int eg_exit_to_bottom = 2130772005;
    public static final int eg_exit_to_right = 2130772007;
    public static final int eg_exit_to_top = 2130772008;
    public static final int eg_slide_up = 2130772012;
}
