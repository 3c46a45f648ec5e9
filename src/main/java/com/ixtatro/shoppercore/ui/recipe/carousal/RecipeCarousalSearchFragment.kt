/*
 * Shows a horizontal row of recipes matching a search text and retailer ids passed as fragment
 * arguments. instance stores them, the getters read them back, and loadRecipes feeds them to the
 * activity-shared RecipeViewModel. onViewCreated observes recipesLiveData, hides the view when the
 * list is empty, and builds the adapter. Tapping a recipe logs an event and opens its detail
 * screen, while the view-all button opens the boutique with the same search.
 */
package com.ixtatro.shoppercore.ui.recipe.carousal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.databinding.EgFragmentRecipeSearchCarousalBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.FragmentBehavior
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.ui.adapter.MultiSearchRecipeAdapter
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.recipe.RecipeViewModel
import com.ixtatro.shoppercore.ui.recipe.recipeViewModelFactory
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment

class RecipeCarousalSearchFragment : Fragment() {

    /**
     * Scoped to the activity, so recipe state is shared with other fragments of the same activity.
     */
    private val viewModel: RecipeViewModel by activityViewModels { recipeViewModelFactory }
    lateinit var binding: EgFragmentRecipeSearchCarousalBinding

    /**
     * Missing arguments yield an empty list rather than null.
     */
    private val retailerIds: ArrayList<Int>
        get() = arguments?.getIntegerArrayList(RETAILER_IDS) ?: arrayListOf()

    private val searchText: String
        get() = arguments?.getString(SEARCH_TEXT) ?: ""

    companion object {
        private const val RETAILER_IDS = "RETAILER_IDS"
        private const val SEARCH_TEXT = "SEARCH_TEXT"

        /**
         * A null searchText is stored as is, and the searchText getter later turns it into an
         * empty string.
         */
        fun instance(searchText: String?, retailerIds: ArrayList<Int>) =
            RecipeCarousalSearchFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(RETAILER_IDS, retailerIds)
                    putString(SEARCH_TEXT, searchText)
                }
            }
    }

    /**
     * With no chef, chefId is null; results arrive through recipesLiveData rather than as a return
     * value.
     */
    private fun loadRecipes(chef: Chef? = null) {
        viewModel.getRecipeList(
            searchText = searchText,
            retailerIds = retailerIds,
            chefId = chef?.id,
            isFromHome = false
        )
    }

    private fun setAdapter(recipes: ArrayList<RecipeInfo>) {
        // An empty list leaves any earlier adapter in place, and the observer hides the root
        // instead.
        if (recipes.isNotEmpty()) {
            binding.rvSearchRecipes.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvSearchRecipes.adapter =
                MultiSearchRecipeAdapter(recipes = recipes) { recipeInfo ->
                    EventLoggerFactory.recipeEvent("RecipeClick", recipeInfo)
                    (activity as? FragmentBehavior)
                        ?.iReplaceFragment(RecipeDetailFragment.instance(recipeInfo = recipeInfo))
                }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EgFragmentRecipeSearchCarousalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.recipesLiveData.observe(viewLifecycleOwner) {
            binding.root.isVisible = it.isNotEmpty()
            setAdapter(it)
        }
        loadRecipes()
        binding.viewAllButton.text = ""
        // Opens the boutique with this fragment's retailer ids and search text, not marked as from
        // home.
        binding.viewAllButton.setOnClickListener {
            (activity as? FragmentBehavior)!!.iReplaceFragment(
                RecipeBoutiqueFragment.instance(
                    retailerIds = retailerIds,
                    input = searchText,
                    isFromHome = false
                )
            )
        }
    }

}
