/*
 * Base for YouTube player activities that supplies the API key and recovers from failed player
 * initialization. Subclasses initialize their player with getYoutubeKey, pass this class as the
 * listener, and expose the player view through getYouTubePlayerProvider. A user-recoverable
 * failure shows the library's error dialog under RECOVERY_DIALOG_REQUEST. When that dialog
 * returns, onActivityResult initializes the player again with the same key. Any other failure
 * shows a long toast with the error text.
 */
package ae.quavivik.smiles.ui.videotutorial.activities

import ae.quavivik.smiles.ui.R

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

/** Base activity that handles recovery from YouTube player initialization errors.  */
abstract class YouTubeFailureRecoveryActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    /**
     * Uses the PackageInfoFlags overload on Android 13 (TIRAMISU) and later, and the int-flags
     * overload, deprecated there, on older versions.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }

    /**
     * Returns R.string.youtube_key after the package lookup. The same key is used when
     * NameNotFoundException is thrown.
     */
    fun getYoutubeKey(context: Context)= try {
        context.packageManager
            .getPackageInfoCompat(context.packageName, PackageManager.GET_META_DATA)
        context.getString(R.string.youtube_key)

    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        context.getString(R.string.youtube_key);
    }
    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider,
        errorReason: YouTubeInitializationResult,
    ) {
        if (errorReason.isUserRecoverableError) {
            // The dialog is tied to this activity, so its result returns through onActivityResult
            // with this request code.
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show()
        } else {
            // The string resource is used as a format pattern, with the result's toString as its
            // one argument.
            val errorMessage =
                String.format(
                    getString(R.string.error_loading_youtube_video),
                    errorReason.toString()
                )
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * May return null, in which case the retry in onActivityResult does nothing.
     */
    protected abstract fun getYouTubePlayerProvider(): YouTubePlayerView?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked, so any result from the recovery dialog, including a
        // cancel, starts initialization again.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider()?.initialize(getYoutubeKey(this), this)
        }
    }

    companion object {
        /**
         * Request code shared by the error dialog and the check in onActivityResult.
         */
        private const val RECOVERY_DIALOG_REQUEST = 1
    }
}
