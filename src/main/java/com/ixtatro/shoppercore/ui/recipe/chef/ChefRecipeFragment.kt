/*
 * Shows one chef's recipe page with a category strip, a search field, a child recipe list and a
 * story strip filtered by the chef. The values passed to instance are stored as fragment arguments
 * and read back through getters. onViewCreated attaches observers to the activity-scoped
 * RecipeViewModel, embeds the list fragment, requests categories and fills the search field.
 * Picking a category or editing the search text both go through loadRecipes, which sends the
 * current text, the selected category and the chef id to the view model. onResume posts bus events
 * that set up the shared header and bottom navigation for this screen.
 */
package com.ixtatro.shoppercore.ui.recipe.chef

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.config.PeltedorConfig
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
import com.ixtatro.shoppercore.databinding.EgFragmentChefRecipeBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.ktx.enableClear
import com.ixtatro.shoppercore.ktx.onHeightChange
import com.ixtatro.shoppercore.ktx.setTopPadding
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.common.exception.EmptySearchResultException
import com.ixtatro.shoppercore.ui.recipe.RecipeViewModel
import com.ixtatro.shoppercore.ui.recipe.recipeViewModelFactory
import com.ixtatro.shoppercore.ui.recipe.category.RecipeCategoryAdapter
import com.ixtatro.shoppercore.ui.recipe.list.RecipesListFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.addDelayedTextChangedListener
import com.ixtatro.shoppercore.utils.snackbar.showSnackBarShort

open class ChefRecipeFragment : BindingFragment<EgFragmentChefRecipeBinding>() {

    companion object {

        /**
         * Stores every argument under the keys the getters read. A null searchText reads back as
         * an empty string, and isFromHome defaults to true.
         */
        fun instance(retailerIds: ArrayList<Int>, chef: Chef, searchText: String? = null, isFromHome : Boolean = true): ChefRecipeFragment {
            val fragment = ChefRecipeFragment()
            val bundle = Bundle()
            bundle.putSerializable("CHEF", chef)
            bundle.putIntegerArrayList("RETAILER_IDS", retailerIds)
            bundle.putString("SEARCH_TEXT", searchText)
            bundle.putBoolean("IS_FROM_HOME", isFromHome)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Runs on each category pick: it records the pick, then reloads recipes, and loadRecipes takes
     * the category from this adapter's selectedCategory.
     */
    private var adapterCategory = RecipeCategoryAdapter {
        ShopperCoreData.getInstance().trackRecipeCatView(it.name)
        EventLoggerFactory.recipeCatSelection(it)
        loadRecipes()
    }


    /**
     * The view model is scoped to the activity, so these LiveData streams are shared with anything
     * else that uses the same activity and factory.
     */
    private val recipeViewModel by activityViewModels<RecipeViewModel> { recipeViewModelFactory }

    /**
     * These getters read the arguments Bundle on every access and cache nothing.
     */
    private val chef: Chef? get() = arguments?.getSerializable("CHEF") as Chef
    private val retailerIds get() = arguments?.getIntegerArrayList("RETAILER_IDS") ?: arrayListOf<Int>()
    private val searchText get() = arguments?.getString("SEARCH_TEXT") ?: ""
    /**
     * The !! requires arguments to be set; instance always puts this flag.
     */
    private val isFromHome get() = arguments?.getBoolean("IS_FROM_HOME")!!


    override fun getFragmentLayout(): Int = R.layout.eg_fragment_chef_recipe

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isTrackingEnable = false
    }

    override fun onResume() {
        super.onResume()

        // These events are posted on every resume, so the header and navigation are set up again
        // when the user returns to this screen. The title falls back to the default chef-recipe
        // string when the chef has no name.
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llRecipes))
        updateCurrentScreen("Recipe Boutique Screen")
        BusProvider.getInstance().eventBus.post(HomeHeaderText("Daily Recipe", false))
        BusProvider.getInstance().eventBus.post(HomeNavIcons(View.VISIBLE))
        BusProvider.getInstance().eventBus.post(HomeLeftIcons(View.GONE, View.GONE, View.GONE))
        BusProvider.getInstance().eventBus.post(HomeRightIcons(View.VISIBLE, View.GONE))
        BusProvider.getInstance().eventBus.post(
                Header.Builder()
                        .visibility(true)
                        .back(true)
                        .title(
                                true, chef?.name
                                ?: AppUtils.getStringValue(R.string.eg_title_chef_recipe)
                        )
                        .build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setChef(chef)

        // Needs the CHEF argument; the screen name embeds the chef's name.
        EventLoggerFactory.setCurrentScreen(this@ChefRecipeFragment, true, "ChefPage_${chef!!.name}")


        // Loading states open and close the service dialog. An error closes the dialog and shows a
        // "no recipe found" message for an empty-search exception, or a generic message otherwise.
        // All other states are ignored.
        recipeViewModel.uiStateLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                UIState.ShowLoading -> serviceHelper.showDialog(context)
                UIState.HideLoading -> serviceHelper.dismiss()
                is UIState.Error -> {
                    serviceHelper.dismiss()

                    if (it.exception is EmptySearchResultException) {
                        activity?.showSnackBarShort(getString(R.string.eg_error_no_recipe_found))
                    } else {
                        activity?.showSnackBarShort(getString(R.string.eg_error_something_went_wrong))
                    }

                }
                else -> {}
            }
        })


        // Pads the collapsing layout by the toolbar's height whenever that height changes.
        binding.toolbar.onHeightChange {
            binding.toolbarCollapsingLayout.setTopPadding(it)
        }


        recipeViewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer {
            adapterCategory.setData(it)
        })

        // An empty result shows the no-recipe text and hides the list container, and a non-empty
        // result does the reverse.
        recipeViewModel.recipesLiveData.observe(viewLifecycleOwner, Observer {
            binding.tvNoRecipeFound.isVisible = it.isEmpty()
            binding.recipeFragmentContainer.isVisible = it.isNotEmpty()
        })

        binding.peltedorView.apply {
            val storyBackgroundColorInt = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            val peltedorStoriesHolder = binding.chefStoryContainer
            // The story holder starts hidden and appears only once a load reports at least one
            // story group. A failed load only logs, so the holder stays hidden.
            peltedorStoriesHolder.isVisible = false

            binding.peltedorView.setPeltedorListener(object : PeltedorListener {
                override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                    Log.e("Peltedor", errorMessage)
                }

                override fun peltedorLoaded(peltedorView: PeltedorView, storyGroupList: List<StoryGroup>, dataSource: PeltedorDataSource) {
                    super.peltedorLoaded(peltedorView, storyGroupList, dataSource)
                    peltedorStoriesHolder.isVisible = storyGroupList.isNotEmpty()
                }
            })

            // Adjust multiple labels with single view
            val labelSet = HashSet(listOf(chef?.peltedorSlug ?: ""))

            val peltedorGroupId = AppPreferences.getConfigurations().peltedorInstance

            // The story view is set up with the configured instance and a label set holding only
            // this chef's story slug.
            binding.peltedorView.setPeltedorInit(PeltedorInit(AppPreferences.getConfigurations().peltedorInstance, PeltedorConfig.Builder()
                            .setLabels(labelSet)
                            .build()
            ))

        }





        // Attaching the adapter here lets the categoriesLiveData observer fill it once categories
        // arrive.
        binding.recyclerViewCategory.setAdapter(adapterCategory)

        // commitNow runs the transaction at once, so the list fragment is in place before
        // categories and recipes are requested.
        childFragmentManager.beginTransaction()
                .replace(R.id.recipe_fragment_container, RecipesListFragment.instance())
                .commitNowAllowingStateLoss()


        // Categories are requested for the given retailers and limited to this chef's id.
        loadCategories()



        binding.etSearchRecipe.apply {
            this.enableClear(R.drawable.eg_ic_header_search)
            // Typing reloads recipes through the delayed listener instead of on every keystroke
            // directly.
            this.addDelayedTextChangedListener {
                loadRecipes()
            }
        }

        // Fills the field with the search text passed in, or leaves it empty when none was given.
        binding.etSearchRecipe.setText(searchText)

    }

    private fun loadCategories() {
        recipeViewModel.getCategories(retailerIds, chefId = chef?.id)
    }

    /**
     * Builds the query from the live UI state rather than from the arguments. For example, text
     * "soup" with a category whose id is 3 selected calls getRecipeList("soup", retailerIds, 3,
     * chefId, isFromHome). With no category selected, categoryId is null.
     */
    private fun loadRecipes() {
        val searchText = binding.etSearchRecipe.text.toString()

        // Saves the text as the session's last recipe search before the request goes out.
        SessionManager.getInstance().setLastRecipeSearchText(searchText)

        val categoryId = (adapterCategory.selectedCategory)?.id
        recipeViewModel.getRecipeList(searchText, retailerIds, categoryId, chef?.id,isFromHome = isFromHome)
    }
}
