/*
 * Tells whether a chat message is an admin message whose custom type marks it as a Desk admin
 * message.
 */
package com.sendbird.desk.android;

import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;

class DeskAdminMessage {
    static boolean is(BaseMessage message) {
        return message instanceof AdminMessage && ((AdminMessage) message).getCustomType().equals("SENDBIRD_DESK_ADMIN_MESSAGE_CUSTOM_TYPE");
    }
}
