/*
 * Int identifiers for forty-four view ids, declared in name order with values rising in the same
 * order. Each is a distinct static final constant, so code that finds views with them embeds the
 * numbers and must be rebuilt if a value changes. Names mix several styles, such as tvTitle and
 * txt_title, and each one is a separate id.
 */
package com.sendbird.elgrocer;

public final class R$id {
    public static final int btnCreateTicket = 2131362195;

    public static final int btnLeaveFeedback = 2131362207;

    public static final int buttonCancel = 2131362293;

    public static final int buttonOk = 2131362298;

    public static final int clFeedBack = 2131362519;

    public static final int closedTicketsTab = 2131362572;

    public static final int commentInputLayout = 2131362617;

    public static final int etFeedback = 2131363023;

    public static final int fab_start_chat = 2131363162;

    public static final int feedbackTitle = 2131363205;

    public static final int feedbackView = 2131363206;

    public static final int fragment_container_view = 2131363293;

    public static final int headerCard = 2131363464;

    public static final int img_agent_profile = 2131363693;

    public static final int instruction = 2131363940;

    public static final int ivBack = 2131363987;

    public static final int ivCreateTicket = 2131364013;

    public static final int ivSearchIcon = 2131364108;

    public static final int layoutAdditionalInformation = 2131364203;

    public static final int layoutSwitch = 2131364284;

    public static final int layout_empty_placeholder = 2131364298;

    public static final int list_view = 2131364360;

    public static final int llHeader = 2131364399;

    public static final int noteSeparator = 2131364815;

    public static final int openTicketsTab = 2131364881;

    public static final int pager = 2131364967;

    public static final int progress_bar = 2131365161;

    /**
     * ratingBar, ratingBarNew and ratingLayout are three separate ids, so a lookup by one never
     * finds a view tagged with another.
     */
    public static final int ratingBar = 2131365224;

    public static final int ratingBarNew = 2131365226;

    public static final int ratingLayout = 2131365229;

    public static final int refresh_layout = 2131365342;

    public static final int rvChannels = 2131365488;

    public static final int tab_layout = 2131366020;

    public static final int toolbar = 2131366334;

    public static final int tvAdditionalLength = 2131366433;

    public static final int tvFeedbackTitle = 2131366549;

    public static final int tvInfo = 2131366573;

    public static final int tvSearchItemTitle = 2131366727;

    public static final int tvTitle = 2131366790;

    public static final int txt_agent_name = 2131367255;

    public static final int txt_last_message = 2131367258;

    public static final int txt_last_update = 2131367259;

    public static final int txt_title = 2131367267;

    public static final int txt_unread_count = 2131367268;
}
