/*
 * Shows a row of chefs and the recipes of the chosen chef. The whole view stays hidden until a
 * recipe list is shown, and it hides again when no chefs load. loadChefs is the entry point: it
 * fetches chefs for the selected retailer and then loads recipes for the first chef. Tapping a
 * chef shows a dialog, hides the recipe list and loads that chef's recipes. Results fill the
 * shared `recipes` list, which setRecipesAdapter hands to the recipe list. Recipe taps come back
 * through onItemClick, and the view-all link opens the boutique screen. Both navigation paths cast
 * the context to FragmentBehavior.
 */
package com.ixtatro.shoppercore.ui.recipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.databinding.EgViewRecipeContainerBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.FragmentBehavior
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.model.recipe.ChefResponse
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.RecipesResponse
import com.ixtatro.shoppercore.ui.adapter.ChefsAdapter
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class RecipeContainerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClick {

    var binding: EgViewRecipeContainerBinding = EgViewRecipeContainerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Refilled on every successful recipe load and handed to rvRecipes.
     */
    private val recipes = ArrayList<RecipeInfo>()

    /**
     * The !! throws at construction if no ServiceHelper instance is available.
     */
    private val serviceHelper = ServiceHelper.getInstance()!!

    private var layoutManager: LinearLayoutManager? = null

    init {
        // Becomes visible only when setRecipesAdapter runs, or stays hidden if chef loading fails
        // or returns nothing.
        visibility = View.GONE
        layoutManager = object : LinearLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = LayoutParams.MATCH_PARENT
                return true
            }
        }
        binding.rvChefs.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.tvRecipeViewAll.setOnClickListener {
            EventLoggerFactory.recipeViewAllClicked()
            // The boutique is opened for only the currently selected retailer. The cast below
            // throws if the hosting context is not a FragmentBehavior.
            val selectedRetailerId = DatabaseManager.getSelectedRetailerId()
            (context as FragmentBehavior).iReplaceFragment(RecipeBoutiqueFragment.instance(arrayListOf(selectedRetailerId), false))
        }
    }

    private fun loadRecipes(chef: Chef) {
        RestClientManager.getInstance(context).getRecipes(chef.id, null, object : MyCallback<RecipesResponse>() {
            override fun onSuccess(responseObject: RecipesResponse) {
                // Dismisses the dialog a chef tap showed. The first load has no dialog, so this
                // runs without one having been shown.
                serviceHelper.dismiss()
                binding.rvRecipes.visibility = View.VISIBLE
                // Clearing first means the list holds only this chef's recipes, not ones from a
                // previous tap.
                recipes.clear()
                recipes.addAll(responseObject.data)
                // An empty result is logged but still shown, so the container becomes visible with
                // no recipes.
                if (recipes.isEmpty()) {
                    EventLoggerFactory.noRecipeAvailable()
                }
                setRecipesAdapter()
            }

            override fun onFail(failObject: ElErrorModel) {
                serviceHelper.dismiss()
                // On failure the earlier recipes stay in place and the container's own visibility
                // is not touched.
                binding.rvRecipes.visibility = View.VISIBLE
            }
        })
    }

    private fun setChefsAdapter(chefs: List<Chef>) {
        binding.rvChefs.adapter = ChefsAdapter(chefs, context, 0) { _, obj ->
            serviceHelper.showDialog(context)
            // INVISIBLE rather than GONE keeps the list's space, so the layout does not jump while
            // loading.
            binding.rvRecipes.visibility = INVISIBLE
            loadRecipes(obj)
        }
        // Safe to index because loadChefs only calls this with a non-empty list.
        loadRecipes(chefs[0])
    }

    private fun setRecipesAdapter() {
        visibility = View.VISIBLE
        // Passing this view as the click handler routes recipe taps to onItemClick.
        binding.rvRecipes.setRecipes(recipes, false, this)
    }

    fun loadChefs() {
        RestClientManager.getInstance(context).getChefs(DatabaseManager.getSelectedRetailerId().toString(), object : MyCallback<ChefResponse>() {
            override fun onSuccess(responseObject: ChefResponse) {
                if (responseObject.data.isNotEmpty()) {
                    setChefsAdapter(responseObject.data)
                } else {
                    // No chefs means nothing to show, so the whole section is hidden.
                    visibility = View.GONE
                }
            }

            override fun onFail(failObject: ElErrorModel) {
                visibility = View.GONE
            }
        })
    }

    override fun onItemClick(position: Int, data: Any?) {
        // Clicks carrying anything other than a RecipeInfo are ignored.
        if (data is RecipeInfo) {
            ShopperCoreData.getInstance().trackRecipeView(data.name)
            EventLoggerFactory.recipeClicked(data)
            (context as FragmentBehavior).iReplaceFragment(RecipeDetailFragment.instance(data))
        }
    }
}
