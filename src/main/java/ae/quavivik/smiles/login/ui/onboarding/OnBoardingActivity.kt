package ae.quavivik.smiles.login.ui.onboarding

import ae.quavivik.smiles.login.ui.login.LoginActivity
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars; the screen handles insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColors(this, false)

        setContent {
            OnBoardingScreen(
                onBoardingViewModel.getOnBoardingData(),
                {
                    // Clears the first-launch flag before leaving, so it is stored even though
                    // this activity is finishing.
                    onBoardingViewModel.saveOnBoardingFistTimeLaunchStatus(false)
                    // Finishing first drops onboarding from the back stack, so Back from login
                    // never returns here.
                    finish()
                    startActivity(Intent(this, LoginActivity::class.java))
                },
            )
        }
    }
}
