/*
 * Shows a recipe browsing screen with a search field, a category strip, a chef strip and a child
 * recipe list, all fed by an activity-scoped RecipeViewModel. On view creation it observes the
 * view model's UI state, recipe, category and chef LiveData, then requests categories and chefs
 * for the retailer ids held in the arguments. Recipes are reloaded on a category tap, on a delayed
 * search text change, or once at startup when no initial search text was given. Each load reads
 * the current search field and selected category, and the last search text is kept in
 * SessionManager so onResume can put it back into the field.
 */
package com.ixtatro.shoppercore.ui.recipe

import android.os.Bundle
import android.view.View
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
import com.ixtatro.shoppercore.databinding.EgFragmentRecipeBoutiqueBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.FragmentBehavior
import com.ixtatro.shoppercore.ktx.enableClear
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.common.exception.EmptySearchResultException
import com.ixtatro.shoppercore.ui.recipe.category.RecipeCategoryAdapter
import com.ixtatro.shoppercore.ui.recipe.chef.ChefRecipeFragment
import com.ixtatro.shoppercore.ui.recipe.list.RecipesListFragment
import com.ixtatro.shoppercore.ui.recipe.view.ChefsRecyclerView
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.addDelayedTextChangedListener
import com.ixtatro.shoppercore.utils.snackbar.showSnackBarShort

class RecipeBoutiqueFragment : BindingFragment<EgFragmentRecipeBoutiqueBinding>() {
    /**
     * Missing key gives an empty string, but requireArguments throws when no arguments bundle was
     * set, so the fragment must be built through instance.
     */
    private val searchText: String
        get() = requireArguments().getString("SEARCH_TEXT", "")

    /**
     * After tracking and logging the tapped category, the callback reloads recipes; loadRecipes
     * reads the adapter's selectedCategory at call time rather than the category passed here.
     */
    private val adapterCategory = RecipeCategoryAdapter({ category ->
        ShopperCoreData.getInstance().trackRecipeCatView(category.name)
        EventLoggerFactory.recipeCatSelection(category)
        loadRecipes()
    })

    /**
     * A missing bundle or key gives a new empty list, so categories, chefs and recipes are then
     * requested with no retailer ids.
     */
    private val retailerIds: ArrayList<Int>
        get() = arguments?.getIntegerArrayList("RETAILER_IDS") ?: arrayListOf()

    /**
     * Activity scope keeps this view model and its LiveData alive across this fragment's view
     * recreation and shares it with other fragments of the same activity.
     */
    private val viewModel: RecipeViewModel by activityViewModels {
        recipeViewModelFactory
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llRecipes))
        super.updateCurrentScreen("Recipe Boutique Screen")

        // These bus events are posted on every resume so the host's header and navigation match
        // this screen after returning from another one.
        BusProvider.getInstance().eventBus.post(HomeHeaderText("Daily Recipe", false))
        BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
        BusProvider.getInstance().eventBus.post(HomeLeftIcons(View.GONE, View.GONE, View.GONE))
        BusProvider.getInstance().eventBus.post(HomeRightIcons(View.VISIBLE, View.GONE))
        BusProvider.getInstance().eventBus.post(
            Header.Builder().visibility(true).cross(true)
                .title(true, AppUtils.getStringValue(R.string.eg_recipe_boutique))
                .build()
        )
        // Setting the text counts as a text change, so the listener registered in onViewCreated
        // may reload recipes with the restored query.
        binding.etSearchRecipe.setText(SessionManager.getInstance().lastRecipeSearchText)
        // Puts the cursor at the end of the restored text.
        binding.etSearchRecipe.setSelection(SessionManager.getInstance().lastRecipeSearchText.length)

    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_fragment_recipe_boutique
    }

    /**
     * The !! throws if arguments is null; a missing key reads as false.
     */
    private val isFromHome: Boolean
        get() = arguments?.getBoolean("IS_FROM_HOME")!!


    /**
     * Reads through the view binding, so it is valid only while the view exists.
     */
    private val searchFieldText: String
        get() = binding.etSearchRecipe.text.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading states show or dismiss the serviceHelper dialog; an error also dismisses it and
        // shows a snackbar, with EmptySearchResultException getting its own message.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                UIState.HideLoading -> {
                    serviceHelper.dismiss()
                }

                is UIState.Error -> {
                    serviceHelper.dismiss()
                    if (uiState.exception is EmptySearchResultException) {
                        activity?.showSnackBarShort(getString(R.string.eg_error_no_recipe_found))
                    } else {
                        activity?.showSnackBarShort(getString(R.string.eg_error_something_went_wrong))
                    }
                }

                UIState.ShowLoading -> {
                    serviceHelper.showDialog(context)
                }

                else -> {}
            }
        }

        // The recipe title stays hidden until a non-empty recipe list arrives.
        binding.recipeTitleTextView.visibility = View.GONE
        viewModel.recipesLiveData.observe(viewLifecycleOwner){
            binding.recipeTitleTextView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        viewModel.categoriesLiveData.observe(viewLifecycleOwner){
            adapterCategory.setData(it)
        }

        // Chef title stays hidden until a non-empty chef list arrives.
        binding.chefRecyclerView.mode = ChefsRecyclerView.Mode.SELECTION
        binding.chefTitleTextView.visibility = View.GONE
        viewModel.chefsLiveData.observe(viewLifecycleOwner){
            binding.chefRecyclerView.data = it
            binding.chefTitleTextView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // The cast with !! throws if the host activity does not implement FragmentBehavior; the
        // current search text is handed on to the chef screen.
        binding.chefRecyclerView.setOnChefClickListener {
            ShopperCoreData.getInstance().trackChefView(it.name)
            (activity as? FragmentBehavior)!!.iReplaceFragment(
                    ChefRecipeFragment.instance(retailerIds, it, searchFieldText, isFromHome))
        }

        binding.recyclerViewCategory.adapter = adapterCategory

        // A new list fragment is placed on every view creation; commitAllowingStateLoss lets the
        // commit run even after state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.recipe_fragment_container,
            RecipesListFragment.instance()
        ).commitAllowingStateLoss()

        binding.etSearchRecipe.enableClear(R.drawable.eg_ic_header_search)

        binding.etSearchRecipe.visibility = View.VISIBLE
        // Each delayed change is stored in the session before reloading, so onResume restores what
        // was last typed.
        binding.etSearchRecipe.addDelayedTextChangedListener {
            SessionManager.getInstance().lastRecipeSearchText = it
            loadRecipes()
        }
        loadCategories()
        viewModel.getChefs(retailerIds)
        // With initial text, setting it triggers the text listener, which loads recipes; e.g.
        // "pasta" is stored and loaded. Without it, recipes load directly.
        if (!searchText.isBlank()) {
            binding.etSearchRecipe.setText(searchText)
        } else {
            loadRecipes()
        }
    }

    private fun loadCategories() {
        viewModel.getCategories(retailerIds)
    }

    /**
     * The title shows the selected category name, or the all-recipes string when nothing is
     * selected; a null category id is passed when there is no selection.
     */
    protected fun loadRecipes() {
        if (adapterCategory.selectedCategory == null) {
            binding.recipeTitleTextView.setText(getString(R.string.eg_all_recipies))
        } else {
            binding.recipeTitleTextView.setText(adapterCategory.selectedCategory?.name)
        }

        viewModel.getRecipeList(searchFieldText, retailerIds, adapterCategory.selectedCategory?.id, null, isFromHome)
    }

    companion object {
        fun instance(retailerIds: ArrayList<Int>, isFromHome: Boolean): RecipeBoutiqueFragment {
            // Uses an empty search text, which also clears the session's last search.
            return instance(retailerIds, "", isFromHome)
        }

        /**
         * Writes input into SessionManager at once, replacing any earlier search, so the first
         * onResume shows this input.
         */
        fun instance(retailerIds: ArrayList<Int>, input: String, isFromHome: Boolean): RecipeBoutiqueFragment {
            // Store the last searched query text in SessionManager.
            SessionManager.getInstance().lastRecipeSearchText = input
            val fragment = RecipeBoutiqueFragment()
            val bundle = Bundle()
            bundle.putIntegerArrayList("RETAILER_IDS", retailerIds)
            bundle.putString("SEARCH_TEXT", input)
            bundle.putBoolean("IS_FROM_HOME", isFromHome)
            fragment.arguments = bundle
            return fragment
        }
    }
}
