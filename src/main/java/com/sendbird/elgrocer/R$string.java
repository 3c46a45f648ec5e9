/*
 * Int identifiers for eleven text entries, six with the desk_ prefix, each a compile-time constant
 * that callers inline, so changing a value means rebuilding the code that reads it.
 */
package com.sendbird.elgrocer;

public final class R$string {
    public static final int desk_closed = 2132017906;

    public static final int desk_failed_loading_closed_tickets = 2132017915;

    public static final int desk_failed_loading_open_tickets = 2132017917;

    public static final int desk_file_message = 2132017921;

    public static final int desk_inbox = 2132017922;

    public static final int desk_open = 2132017928;

    public static final int laoding_your_ticket = 2132019803;

    public static final int lbl_my_ticket = 2132019810;

    public static final int service_name = 2132020782;

    public static final int something_went_wrong = 2132020838;

    public static final int tv_order = 2132021042;
}
