package ae.quavivik.smiles.newhome

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/*
 * Lifecycle observers that NewHomeActivity's broadcast receivers add: a broadcast that arrives
 * while the activity is in the background is acted on when it comes back to the foreground. When
 * the activity is already started the receiver acts at once, so the observer only removes itself.
 */

/** Runs [action] on the next start when it was created below STARTED, then removes itself. */
internal abstract class OpenOnStartObserver(activity: NewHomeActivity) : DefaultLifecycleObserver {
    private val pending = !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    protected abstract fun action()

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (pending) action()
    }
}

internal class HomeFragmentObserver(private val activity: NewHomeActivity) : OpenOnStartObserver(activity) {
    override fun action() = activity.openHome()
}

internal class ChangeMobileNumberObserver(private val activity: NewHomeActivity) : OpenOnStartObserver(activity) {
    override fun action() = activity.openChangeMobileNumber()
}

internal class OpenSettingsObserver(private val activity: NewHomeActivity) : OpenOnStartObserver(activity) {
    override fun action() = activity.onSettingsClick()
}

internal class SmilesSubscriptionObserver(
    private val intent: Intent,
    private val activity: NewHomeActivity
) : OpenOnStartObserver(activity) {
    override fun action() = activity.openSmilesSubscriptionFragment(intent)
}

internal class FavouritesObserver(private val activity: NewHomeActivity) : OpenOnStartObserver(activity) {
    override fun action() = activity.openFavourites()
}

internal class CouponVouchersObserver(private val activity: NewHomeActivity) : OpenOnStartObserver(activity) {
    override fun action() = activity.openCouponsVouchers()
}
