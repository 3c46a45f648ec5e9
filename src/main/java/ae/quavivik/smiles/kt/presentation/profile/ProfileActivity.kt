package ae.quavivik.smiles.kt.presentation.profile

import ae.quavivik.smiles.databinding.ActivityProfileBinding
import ae.quavivik.smiles.interfaces.NewProfileInterface
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

/**
 * The profile as a screen of its own: it hosts [ProfileFragment] and hands the fragment's
 * actions back to its caller as the result ("PROFILE_ACTION_KEY" holds the action code).
 */
@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(), NewProfileInterface {

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The container is the layout's root, which may carry no id of its own.
        if (binding.contentChild.id == View.NO_ID) binding.contentChild.id = View.generateViewId()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentChild.id, ProfileFragment())
                .commit()
        }
    }

    override fun performProfileAction(actionItem: Int, data: Intent?) {
        val result = Intent(data ?: Intent()).putExtra("PROFILE_ACTION_KEY", actionItem)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
