/*
 * Listens for fragment back stack changes on the Home activity and, after each completed change,
 * dumps that activity's fragment stack.
 */
package app.home.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtatro.shoppercore.ui.activity.Home;

public final class HomeBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final Home home;

    public HomeBackStackListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onBackStackChanged() {
        // Delegates to a static helper on Home, passing the activity stored at construction.
        Home.dumpFragmentStack(home);
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        // The start and commit callbacks add nothing and defer to the interface's default methods.
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop);
    }
}
