/*
 * Hosts a fragment inside Compose. GamificationSection shows a shimmer placeholder until its state
 * is ready, then passes FragmentContainer a lambda that adds the banner fragment.
 * FragmentContainer's factory either reuses the view of a fragment already registered under the
 * given tag, or creates a FragmentContainerView and runs the caller's lambda on a new transaction.
 */
package ae.quavivik.smiles.home.birthdaygift.gamification

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.utils.findActivity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(Int) -> Unit,
    tag: String,
) {
    // rememberSaveable keeps the same generated id across recomposition and saved-state restore.
    val containerId = rememberSaveable { mutableIntStateOf(View.generateViewId()) }

    AndroidView(
        factory = { context ->
            val existingFragment = fragmentManager.findFragmentByTag(tag)

            // Get the view from fragment if already attached
            existingFragment?.view?.let { fragmentView ->
                // Detach from the previous parent before reusing the view
                (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
                // Returning the existing view instead of a new container keeps the fragment from
                // being added a second time.
                fragmentView
            } ?: run {
                // Create new container and let the caller fill it
                FragmentContainerView(context).apply {
                    id = containerId.intValue
                    try {
                        val transaction = fragmentManager.beginTransaction()
                        // Because commit is an extension on FragmentTransaction, the caller's add
                        // calls go into this transaction.
                        commit(transaction, id)
                        transaction.commit()
                    } catch (e: Exception) {
                        // Failures, such as committing after state was saved, are only printed,
                        // which leaves an empty container.
                        e.printStackTrace()
                    }
                }
            }
        },
        modifier = modifier
    )
}

@Composable
fun GamificationSection(screenBaseUIState: ScreenBaseUIState) {
    // The fragment is hosted only when the birthday call has happened and gamification is no
    // longer loading.
    if (!screenBaseUIState.isBirthDayCalled() || screenBaseUIState.isGamificationLoading()) {
        // Show shimmer while loading or if birthday not called
        GamificationSectionShimmer(GrayBrush())
    } else {
        // Host the gamification banner fragment
        val context = LocalContext.current
        val activity = context.findActivity()
        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            fragmentManager = activity.supportFragmentManager,
            commit = { containerId ->
                if (containerId > 0 && !activity.isDestroyed && !activity.isFinishing) {
                    try {
                        // The fragment is created from its class name. A missing class throws, and
                        // the catch below handles it.
                        val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(
                            activity.classLoader,
                            "ae.quavivik.smiles.kt.presentation.gamificationbanner.GamificationBannerFragment"
                        )
                        // This tag must match the tag passed to FragmentContainer, or the reuse
                        // lookup never finds the fragment.
                        add(
                            containerId,
                        fragment,
                            "TAG_GamificationBannerFragment"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            tag = "TAG_GamificationBannerFragment"
        )
    }
}
