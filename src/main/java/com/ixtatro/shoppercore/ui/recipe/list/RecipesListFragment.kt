/*
 * Hosts a RecipeRecyclerView in either list or pager mode, chosen by the argument that instance()
 * stores. It feeds the view from the activity-scoped RecipeViewModel, which is shared with other
 * fragments of the same activity. Save clicks toggle immediately when logged in. Otherwise the
 * recipe id is kept in requestedId and a login flow is launched, and its result callback retries
 * the toggle once the user is logged in.
 */
package com.ixtatro.shoppercore.ui.recipe.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.FragmentBehavior
import com.ixtatro.shoppercore.ui.activity.contract.AppLoginContract
import com.ixtatro.shoppercore.ui.recipe.RecipeViewModel
import com.ixtatro.shoppercore.ui.recipe.recipeViewModelFactory
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.ui.recipe.view.RecipeRecyclerView
import com.ixtatro.shoppercore.utils.AppPreferences

internal class RecipesListFragment : Fragment(){

    companion object {
        fun instance(type: RecipeRecyclerView.Type = RecipeRecyclerView.Type.RECYCLER_VIEW) =
                RecipesListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("List.Type", type)
                    }
                }
    }

    lateinit var recyclerView: RecipeRecyclerView

    /**
     * This must be created through instance(), because a missing argument makes this non-null cast
     * throw.
     */
    private val uiType: RecipeRecyclerView.Type
        get() = arguments?.getSerializable("List.Type") as RecipeRecyclerView.Type

    private val viewModel by activityViewModels<RecipeViewModel> {
        recipeViewModelFactory
    }

    var requestedId = 0

    /**
     * The launcher is registered as a property initializer so it exists before the fragment is
     * started, as the result API requires.
     */
    private val loginContract = registerForActivityResult(AppLoginContract()) {
        if (AppPreferences.isLogin())
            viewModel.toggleRecipeSave(requestedId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecipeRecyclerView(requireContext(), uiType).apply {
            setOnRecipeClickListener {
                EventLoggerFactory.recipeEvent("RecipeClick", it)
                (activity as? FragmentBehavior)?.iReplaceFragment(RecipeDetailFragment.instance(it))
            }
            setOnRecipeSaveClickListener {
                if (AppPreferences.isLogin())
                    viewModel.toggleRecipeSave(it)
                else {
                    requestedId = it.id
                    loginContract.launch(it.id)
                }
            }
        }
        // The view jumps back to the top only when the first page arrives, so later pages don't
        // reset the scroll.
        viewModel.recipesLiveData.observe(viewLifecycleOwner) {
            recyclerView.data = it

            if (viewModel.isRecipeFirstPage())
                recyclerView.scrollToPosition(0)
        }
        // Null values are ignored. After the changed recipe is updated in place and the snackbar
        // shown, stopSaveToggle is called on the view model.
        viewModel.toggleRecipeLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                recyclerView.update(it)
                RecipeRecyclerView.showSnackBar(recyclerView, it.isSaved ?: false)
                viewModel.stopSaveToggle()
            }
        }
        // Only pager mode logs a view event for each recipe snapped into place. List mode clears
        // the listener.
        if (uiType == RecipeRecyclerView.Type.PAGER) {
            recyclerView.setOnSnapPositionChangeListener { _, recipe ->
                EventLoggerFactory.viewRecipe(recipe)
            }
        } else {
            recyclerView.setOnSnapPositionChangeListener(null)
        }
        return recyclerView
    }
}
