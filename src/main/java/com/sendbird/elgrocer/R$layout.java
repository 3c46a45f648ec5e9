/*
 * Int identifiers for ten layouts, compile-time constants inlined by their users. Unlike the other
 * lists here, values do not follow declaration order: activiy_send_bird_channel has a higher value
 * than the three entries after it.
 */
package com.sendbird.elgrocer;

public final class R$layout {
    public static final int activiy_send_bird_channel = 2131558601;

    public static final int activity_chat_loader = 2131558470;

    public static final int activity_inbox = 2131558518;

    public static final int dialog_csat = 2131558766;

    public static final int fragment_closed_list = 2131559080;

    public static final int fragment_open_list = 2131559119;

    public static final int layout_channel_list_fragment = 2131559318;

    public static final int layout_no_search_tickets = 2131559338;

    public static final int list_item_closed_ticket = 2131559356;

    public static final int list_item_open_ticket = 2131559359;
}
