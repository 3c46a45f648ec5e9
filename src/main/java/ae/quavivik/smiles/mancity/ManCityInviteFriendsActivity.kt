/*
 * Shows an invite-friends screen driven by the view model's state and shares the invitation text
 * through the system share chooser. Before the UI is composed, an optional source value from the
 * launching intent is handed to the view model. While the state reports loading, a shimmer
 * placeholder is drawn; otherwise the real screen is drawn. The send button reads the loaded
 * response, and a RESULT_OK return from the chooser is reported back to the view model as an
 * event.
 */
package ae.quavivik.smiles.mancity

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.mancity.domain.InviteFriendsEvent
import ae.quavivik.smiles.mancity.ui.postenroll.InviteFriendScreen
import ae.quavivik.smiles.mancity.ui.postenroll.ShimmerInviteFriendScreen
import ae.quavivik.smiles.mancity.viewmodel.ManCityInviteFriendsVM
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.insets.ui.Scaffold
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManCityInviteFriendsActivity : Hilt_ManCityInviteFriendsActivity() {

    private val viewModel: ManCityInviteFriendsVM by viewModels()
    /**
     * Keeps the default "app" unless the intent carries the extra. If the extra is present but not
     * a string, this becomes null and null is forwarded.
     */
    private var personalizationSource: String? = "app"

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the result API requires. Later launches from the button depend on this.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK triggers the event, so any other result code from the chooser sends
            // nothing to the view model.
            viewModel.onUIEvent(InviteFriendsEvent.AddPersonalizedEvent)
        }
    }

    fun shareLocal(shareText: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.putExtra("exit_on_sent", true)
        // Wrapping in a chooser titled by R.string.share routes the outcome into resultLauncher's
        // callback above.
        resultLauncher.launch(Intent.createChooser(sendIntent, getString(R.string.share)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            // Done before setContent, so the source is set before the first composition collects
            // state.
            viewModel.setPersonalizationSource(personalizationSource)
        }
        setContent {
            // Collection pauses while the lifecycle is below STARTED, and each new state value
            // recomposes the content below.
            val inviteFriendsState = viewModel.inviteFriendsState.collectAsStateWithLifecycle()
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    AppToolBar(
                        modifier = Modifier,
                        title = stringResource(id = R.string.invite_friend),
                        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                            containerColor = Color.White,
                            titleContentColor = default_Text
                        ),
                        onBackPressed = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                    )
                },
                bottomBar = {
                    BaseContainedButton(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .height(48.dp)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.send_invite),
                        onClick = {
                            inviteFriendsState.value.inviteFriendsResponse?.let {
                                // Does nothing while the response is null, for example during
                                // loading.
                                shareLocal(it.inviteFriend.invitationText)
                            }
                        },
                    )
                },
                backgroundColor = Color.White
            ) {
                if (inviteFriendsState.value.isLoading) {
                    ShimmerInviteFriendScreen()
                } else {
                    // Scaffold's inner padding keeps the content clear of the toolbar and the
                    // bottom button.
                    InviteFriendScreen(viewModel, Modifier.padding(it), this)
                }
            }
        }
    }
}
