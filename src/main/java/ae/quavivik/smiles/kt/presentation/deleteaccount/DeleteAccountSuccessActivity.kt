/*
 * Shows the confirmation screen after an account is deleted. It fills a title and a message from
 * intent extras, loads the stored profile picture and offers one button back to the home screen.
 * onCreate inflates the binding first, then runs initUI, then registers a back callback that
 * swallows back presses, so the button is the only way out. The picture is loaded through Glide
 * with no disk or memory caching into a custom target. That target falls back to the default
 * drawable when the URL is empty, when loading fails and when the request is cleared.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.databinding.ActivityDeleteAccountSuccessBinding
import ae.quavivik.smiles.util.GlideApp
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DeleteAccountSuccessActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initUI runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeleteAccountSuccessBinding

    /**
     * Created enabled (true), so from the moment onCreate registers it, every back press lands
     * here instead of closing the activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    private fun onBackButtonPressed() {
        // Back press is consumed without any action on this screen
    }

    private fun setUserProfilePicture(userprofilePic: String?) {
        // A null or "" URL skips Glide entirely and shows the default drawable.
        if (userprofilePic == null || userprofilePic.isEmpty()) binding.userIcon.setImageResource(R.drawable.male)
        else GlideApp.with(this)
            .load(userprofilePic)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.userIcon.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.userIcon.setImageResource(R.drawable.male)
                }

                // Called when Glide clears the request, for example when the activity is
                // destroyed; resetting to the default means the view no longer holds the released
                // drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.userIcon.setImageResource(R.drawable.male)
                }
            })
    }

    fun initUI() {
        // If an extra is missing, getStringExtra returns null and the TextView just shows empty
        // text.
        val title = intent.getStringExtra("extra_title")
        val msg = intent.getStringExtra("extra_msg")
        binding.tvTitle.text = title
        binding.tvDetail.text = msg

        // The screen's only exit, since back presses are consumed.
        binding.btnReturnLogin.setOnClickListener { ProcessorUtils.gotoHomeActivity(this, true) }

        setUserProfilePicture(
            SharedPreferencesManager.getInstance().userProfileImage
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // Bound to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    companion object
}
