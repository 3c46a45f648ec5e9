/*
 * Runnable that, when run, calls Home's static ticket handler with the stored activity.
 */
package app.home.listener;

import com.ixtatro.shoppercore.bus.event.EventMessageTicket;
import com.ixtatro.shoppercore.ui.activity.Home;

public final class HomeTicketRunnable implements Runnable {

    public final Home home;

    public HomeTicketRunnable(Home home, EventMessageTicket event) {
        this.home = home;
    }

    @Override
    public final void run() {
        // The second argument is always null here.
        Home.handleTicketMessage(home, null);
    }
}
