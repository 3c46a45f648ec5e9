/*
 * Names layout resources by int identifier. activity_story_view and activity_story_viewer are
 * distinct layouts with adjacent values, 2131558578 and 2131558579, so the two names must not be
 * swapped by mistake.
 */
package ae.quavivik.smiles.ui;

public final class R$layout {
    public static final int activity_story_view = 2131558578;
    public static final int activity_story_viewer = 2131558579;
    public static final int bottom_sheet_guest = 2131558672;
    public static final int layout_ytplayer_activity = 2131559354;
    public static final int layout_ytplayer_fragment = 2131559355;
    public static final int story_view_bottom_layout = 2131559781;
    public static final int tutorial_video_fullscreen = 2131559805;
    public static final int video_tutorial_container_compose = 2131559812;
}
