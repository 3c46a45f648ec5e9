/*
 * Hosts a Compose screen in a Hilt-injected fragment that shows a grid of item categories from
 * NewHomeViewModel. The composable collects itemCategoriesUiState and passes it, the view model
 * and a coroutine scope into CategoriesGridLayout. When the grid asks for location permission, an
 * Intent from the food-order module's initializer is started through a result launcher. The status
 * bar turns white when the view is built, and the window is set edge-to-edge on each resume.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializer
import ae.quavivik.smiles.home.homecategories.CategoriesGridLayout
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExploreAllFragment : Hilt_ExploreAllFragment() {

    companion object {

    }

    private val viewModel: NewHomeViewModel by viewModels()

    /**
     * registerForActivityResult must be called before the fragment is created, which is why it
     * runs as a property initializer.
     */
    private val locationAccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.resultCode
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val coroutineScope = rememberCoroutineScope()

                // Collection pauses while the lifecycle is below STARTED, and the State object
                // itself is passed on so the grid reads the current value when it recomposes.
                val itemCategoriesUiState = viewModel.itemCategoriesUiState.collectAsStateWithLifecycle()

                Scaffold(Modifier.background(Color.White), topBar = {}) {
                    // The Scaffold's inner padding is applied to the grid, personalizationSource
                    // falls back to "app" when the view model returns null, and the host activity
                    // is preferred as context over the composition's local one.
                    CategoriesGridLayout(itemCategoriesUiState,
                        coroutineScope,
                        viewModel,
                        showPermissionDialog = {
                            val intent = FoodOrderModuleInitializer.Companion.instance.initializerInterface?.getLocationAccessActivity(requireContext())
                            locationAccessLauncher.launch(intent)
                        },
                        hideBottomSheet = { coroutineScope.launch { } },
                        personalizationSource = viewModel.getPersonalizationSource() ?: "app", modifier = Modifier
                            .padding(it)
                            , context = activity ?: LocalContext.current)
                }
            }

            // Runs once per view creation, outside setContent, and is skipped when no activity is
            // attached.
            activity?.let {
                StatusBarUtils.setStatusBarColors(it,
                    isLightStatusBarText = false, statusBarbgColor = android.graphics.Color.WHITE
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Repeated on every resume, so the window is edge-to-edge whenever this fragment returns
        // to the foreground; requireActivity throws if the fragment is detached.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
