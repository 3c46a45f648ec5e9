/*
 * Lists the shopper's saved recipes, filtered by category, using a SavedRecipeViewModel shared
 * with the host activity. When the view is created, the fragment sets up click listeners and
 * observes UI state, categories, recipes and save toggles, then requests categories. The
 * categories observer decides whether recipes are reloaded unfiltered, and a category tap reloads
 * them for that category. Toggling a save removes the recipe, shows a snackbar, clears the toggle
 * and reloads categories, which runs the same observer path again. onResume posts header and
 * navigation events on the shared event bus every time the screen resumes.
 */
package com.ixtatro.shoppercore.ui.recipe.saved

import com.ixtatro.shoppercore.ui.recipe.recipeViewModelFactory
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeHeaderText
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.HomeRightIcons
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.FragmentBehavior
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.recipe.category.RecipeCategoryAdapter
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.ui.recipe.view.RecipeRecyclerView
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.snackbar.showSnackBarShort
import com.ixtatro.shoppercore.utils.toIds
import com.ixtatro.shoppercore.databinding.EgFragmentSavedRecipeBinding

class SavedRecipeFragment : BindingFragment<EgFragmentSavedRecipeBinding>() {

    companion object {
        fun instance() = SavedRecipeFragment()
    }

    /**
     * activityViewModels scopes the view model to the activity, so its LiveData and last values
     * outlive this fragment's view, for example after returning from the detail screen.
     */
    private val viewModel: SavedRecipeViewModel by activityViewModels { recipeViewModelFactory }

    private val adapterCategory = RecipeCategoryAdapter { category ->
        ShopperCoreData.getInstance().trackRecipeCatView(category.name)
        EventLoggerFactory.recipeCatSelection(category)

        // Category id 0 becomes null, so recipes are requested with no category filter; for
        // example, id 3 filters by 3.
        loadRecipes(if (category.id == 0) null else category.id)
    }

    private fun loadCategories() {
        viewModel.getCategories(shopperId = AppPreferences.getUserId())
    }

    /**
     * Results come back only through recipesLiveData. The user id is read at call time.
     */
    private fun loadRecipes(categoryId: Int? = null) {
        viewModel.getSavedRecipeList(
            shopperId = AppPreferences.getUserId(),
            categoryId = categoryId
        )
    }

    override fun getFragmentLayout(): Int = R.layout.eg_fragment_saved_recipe

    override fun onResume() {
        super.onResume()

        // Posted on every resume so the shared header and bottom navigation match this screen
        // again after another fragment has changed them.
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llRecipes))
        updateCurrentScreen("Recipe Boutique Screen")

        BusProvider.getInstance().eventBus.post(
            HomeHeaderText("Daily Recipe", false)
        )

        BusProvider.getInstance().eventBus.post(
            HomeNavIcons(0)
        )

        BusProvider.getInstance().eventBus.post(
            HomeLeftIcons(View.GONE, View.GONE, View.GONE)
        )

        BusProvider.getInstance().eventBus.post(
            HomeRightIcons(View.VISIBLE, View.GONE)
        )

        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .visibility(true)
                .back(true)
                .title(true, AppUtils.getStringValue(R.string.eg_title_saved_recipe))
                .build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recipeRecyclerView.setOnRecipeClickListener {
            ShopperCoreData.getInstance().trackRecipeView(it.name)
            EventLoggerFactory.recipeSelection(it)
            (activity as? FragmentBehavior)?.iReplaceFragment(
                RecipeDetailFragment.instance(it)
            )
        }

        binding.recipeRecyclerView.setOnRecipeSaveClickListener {
            // When the user is not logged in, the tap is ignored and no message appears.
            if (AppPreferences.isLogin()) {
                viewModel.toggleRecipeSave(it)
            }
        }

        // ShowLoading and HideLoading open and close the shared progress dialog; any error shows
        // the same generic snackbar.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                UIState.ShowLoading -> {
                    serviceHelper.showDialog(context)
                }
                UIState.HideLoading -> {
                    serviceHelper.dismiss()
                }
                is UIState.Error -> {
                    activity?.let {
                        it.showSnackBarShort(getString(R.string.eg_error_something_went_wrong))
                    }
                }
                else -> Unit
            }
        }

        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { list ->
            binding.noRecipeLayout.parent.isVisible = list.isEmpty()
            binding.appBarLayout.isVisible = !list.isEmpty()

            // Keep the current selection if it still exists, otherwise fall back to the first category
            val selectedCategory = if (adapterCategory.selectedCategory != null) {
                // If the previously selected category is missing from the new list, find returns
                // null, the adapter position resets to 0 and selectedCategory stays null.
                list.find { it.id == adapterCategory.selectedCategory!!.id }.also {
                    if (it == null) {
                        adapterCategory.selectedPosition = 0
                    }
                }
            } else null

            adapterCategory.setData(list)

            // With no surviving selection, the list scrolls to the start and recipes reload
            // unfiltered. If the selection still exists, the current recipes are kept and not
            // reloaded here.
            if (selectedCategory == null) {
                if (list.isNotEmpty()) {
                    binding.recyclerViewCategory.smoothScrollToPosition(0)
                }

                loadRecipes()
            }
        }

        viewModel.recipesLiveData.observe(viewLifecycleOwner) { list ->
            binding.noRecipeLayout.parent.isVisible = list.isEmpty()

            binding.recipeRecyclerView.data = list
        }

        viewModel.toggleRecipeLiveData.observe(viewLifecycleOwner) {
            // A null value is skipped. Otherwise the toggled recipe is removed from the visible
            // list before the toggle state is cleared.
            it?.let {
                binding.recipeRecyclerView.remove(it)
                RecipeRecyclerView.showSnackBar(binding.root, it.isSaved!!)
                viewModel.stopSaveToggle()
                // This goes back through the categories observer, which reloads recipes only when
                // the selected category has disappeared.
                loadCategories()
            }
        }

        binding.recyclerViewCategory.adapter = adapterCategory

        // Recipes are not loaded directly here; the first load comes from the categories observer.
        loadCategories()

        // Opens the boutique with the ids of the session's service retailers.
        binding.noRecipeLayout.btnRecipeBoutique.setOnClickListener {
            (activity as? FragmentBehavior)!!.iReplaceFragment(
                RecipeBoutiqueFragment.instance(SessionManager.getInstance().serviceRetailers.toIds(), true)
            )
        }
    }
}
