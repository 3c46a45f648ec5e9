/*
 * Hosts the e-health Compose screen and turns two view-model result streams into screen launches.
 * onCreate sets the themed content, then starts both collectors. Each collector runs only while
 * the activity is at least STARTED, and starts again whenever it returns to that state. Live-chat
 * results choose between a web-view chat activity with extras and a plain chat activity, both
 * launched through startChatActivity. Travel-partner results pass a non-empty URL to
 * DeepLinkHelper.
 */
package ae.quavivik.smiles.ehealth.ui

import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.ehealth.viewmodel.EHealthViewModel
import ae.quavivik.smiles.network.model.ResultData
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EhealthActivity : Hilt_EhealthActivity() {

    private val viewModel: EHealthViewModel by viewModels()

    private fun observeLiveChat(){
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED, so no chat or URL
            // launch is triggered while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.liveChatChannel.collect{
                    when(it){
                        is ResultData.Success ->{

                            // A non-empty chatbotUrl selects the web-view chat, carrying the
                            // result data and chatbot type as extras. Null data or a null or empty
                            // URL falls through to the plain chat activity.
                            if(it.data?.chatbotUrl.isNullOrEmpty().not()){
                                val bundle = bundleOf("LIVE_CHAT_OUTPUT_KEY" to it.data
                                    ,"LIVE_CHAT_TYPE" to viewModel.getChatbotType())
                                // This requires the deep-link initializer interface to be set and
                                // to return an intent, because the !! throws before
                                // startChatActivity is reached.
                                startChatActivity(
                                    DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getLiveChatWebViewActivity(
                                        this@EhealthActivity
                                    )!!, bundle
                                )
                            }else{
                                startChatActivity(
                                    DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getLiveChatActivity(
                                        this@EhealthActivity
                                    )!!
                                )
                            }
                        }

                        is ResultData.Loading ->{

                        }else ->{
                        // Any result that is neither Success nor Loading still opens the plain
                        // chat activity.
                        startChatActivity(
                            DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getLiveChatActivity(
                                this@EhealthActivity
                            )!!
                        )
                        }
                    }
                }
            }

        }
    }

    private fun observeTravelPartnerUrl(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.travelPartnerUrlChannel.collect{
                    when(it){
                        is ResultData.Success ->{
                            // Only a Success with non-null data and a non-empty url is acted on.
                            // Every other state is ignored.
                            it.data?.url?.let { url->
                                if(url.isNotEmpty()){
                                    DeepLinkHelper.handleURLSchema(
                                        url, this@EhealthActivity, null, false, null,
                                    )
                                }
                            }
                        }
                        else->{}
                    }
                }
            }
        }

    }

    /**
     * Extras are merged into the given intent before it is started. If no activity can handle the
     * intent, the exception is printed and swallowed instead of crashing.
     */
    internal fun startChatActivity(intent: Intent, bundle: Bundle? = null){
        try {
            bundle?.let{
                intent.putExtras(it)
            }
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent{
            SmilesTheme {
                // finish is passed as the screen's close callback, and the same view model fills
                // two parameters.
                EHealthScreen({finish()},viewModel,viewModel)
            }
        }
        // Both collectors are tied to lifecycleScope, so they end when the activity is destroyed.
        observeLiveChat()
        observeTravelPartnerUrl()
    }


}
