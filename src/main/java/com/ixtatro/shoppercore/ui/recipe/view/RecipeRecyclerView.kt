/*
 * Shows recipe rows either as a vertical list or as a horizontal pager that snaps one page at a
 * time and draws a dot indicator. The inner adapter binds each row's RecipeView and routes its
 * recipe and save clicks to listeners stored on this view, logging recipe selections first. In
 * pager mode, each time scrolling stops, the snapped position is compared with the last one
 * reported, and the listener gets the new position with its recipe.
 */
package com.ixtatro.shoppercore.ui.recipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.kit.ui.recyclerview.DataBoundRecyclerAdapter
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.databinding.EgRowRecipeBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.ui.common.CirclePagerIndicatorDecoration
import com.ixtatro.shoppercore.utils.snackbar.showSnackBarShort

class RecipeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    enum class Type {
        RECYCLER_VIEW, PAGER
    }

    private var onSaveClickListener: ((RecipeInfo) -> Unit)? = null
    private var onRecipeClickListener: ((RecipeInfo) -> Unit)? = null
    private var onSnapPositionChangeListener: ((position: Int, recipeInfo: RecipeInfo) -> Unit)? = null

    /**
     * Each assignment replaces the layout manager through setLayoutManager, so pager mode gets its
     * snap helper and indicator only when PAGER is assigned.
     */
    var type: Type = Type.RECYCLER_VIEW
        set(value) {
            field = value
            setLayoutManager(value)
        }

    private val recipeAdapter = RecipesListAdapter()

    /**
     * Runs while type still holds RECYCLER_VIEW, so the first layout manager is always the
     * vertical list and no snap helper exists yet.
     */
    init {
        setLayoutManager(type)
        adapter = recipeAdapter
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private var pagerSnapHelper: PagerSnapHelper? = null
    /**
     * Last position handed to the snap listener. Starting at NO_POSITION makes the first settled
     * page count as a change.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    /**
     * The primary constructor and every initializer finish before this body runs, so assigning
     * PAGER here keeps the snap helper instead of having the pagerSnapHelper initializer reset it
     * to null.
     */
    constructor(context: Context, type: Type) : this(context) {
        this.type = type
    }

    var data: MutableList<RecipeInfo>
        get() = recipeAdapter.data
        set(value) {
            recipeAdapter.data = value
        }

    fun setOnRecipeClickListener(onRecipeClickListener: (RecipeInfo) -> Unit) {
        this.onRecipeClickListener = onRecipeClickListener
    }

    fun setOnRecipeSaveClickListener(onSaveClickListener: (RecipeInfo) -> Unit) {
        this.onSaveClickListener = onSaveClickListener
    }

    fun setOnSnapPositionChangeListener(onSnapPositionChangeListener: ((position: Int, recipeInfo: RecipeInfo) -> Unit)?) {
        this.onSnapPositionChangeListener = onSnapPositionChangeListener
    }

    /**
     * Yields NO_POSITION when no layout manager or snap helper is set, as in list mode, or when
     * the helper finds no view to snap to. Otherwise it yields the adapter position of the snapped
     * view.
     */
    private fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = pagerSnapHelper?.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    // Reports the snapped page to the listener only when it differs from the last one reported.
    private fun maybeNotifySnapPositionChange() {
        val snapPosition = getSnapPosition(this)
        // Example: settling on page 2 after page 1 reports (2, data[2]) once, and a later idle
        // event still on page 2 reports nothing.
        if (this.snapPosition != snapPosition) {
            onSnapPositionChangeListener?.invoke( snapPosition, recipeAdapter.data[snapPosition])
            this.snapPosition = snapPosition
        }
    }

    private fun setLayoutManager(type: Type) {
        layoutManager = when (type) {
            Type.RECYCLER_VIEW -> {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            Type.PAGER -> {
                addItemDecoration(
                    CirclePagerIndicatorDecoration(context)
                )
                // The helper settles each fling on a single item and is kept so getSnapPosition
                // can ask it which view is snapped.
                pagerSnapHelper = PagerSnapHelper().apply {
                    attachToRecyclerView(this@RecipeRecyclerView)
                }
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Checking only on IDLE reports a page once scrolling has finished, not for every
        // intermediate frame.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange()
        }
    }

    fun remove(recipeInfo: RecipeInfo?) {
        // Matches by id, so a different instance with the same id is removed. A null argument
        // matches nothing and leaves the list unchanged.
        val index = data.indexOfFirst { recipeInfo != null && recipeInfo.id == it.id }
        if (index != -1) {
            data.removeAt(index)
            // The item is taken out of the shared list first, so the adapter's count already
            // reflects the removal when it animates it.
            recipeAdapter.notifyItemRemoved(index)
        }
    }

    fun update(recipeInfo: RecipeInfo) {
        // indexOf relies on RecipeInfo equality, and only isSaved is copied onto the stored item
        // before that row is rebound.
        val index = recipeAdapter.data.indexOf(recipeInfo)
        recipeAdapter.data[index].isSaved = recipeInfo.isSaved
        recipeAdapter.notifyItemChanged(index)
    }

    /**
     * Inner, so bound rows read the outer view's listener fields at click time, and replacing a
     * listener later also affects rows already bound.
     */
    inner class RecipesListAdapter : DataBoundRecyclerAdapter<RecipeInfo, EgRowRecipeBinding>() {
        override fun createBinding(parent: ViewGroup): EgRowRecipeBinding {
            val inflater = LayoutInflater.from(parent.context)
            return DataBindingUtil.inflate(inflater, R.layout.eg_row_recipe, parent, false)
        }

        override fun bind(binding: EgRowRecipeBinding, item: RecipeInfo, position: Int) {
            binding.recipe = item
            // Recipe taps record the view by name and log the selection before the outer listener
            // is called, even when that listener is null.
            binding.recipeView.setOnRecipeClickListener { recipe ->
                ShopperCoreData.getInstance().trackRecipeView(recipe.name)
                EventLoggerFactory.recipeSelection(recipe)
                onRecipeClickListener?.invoke(recipe)
            }
            binding.recipeView.setOnRecipeSaveClickListener { onSaveClickListener?.invoke(it) }
        }
    }

    companion object {
        /**
         * Passing saved as true picks the saved-in-profile message with the filled badge, and
         * false picks the removal message with the empty badge.
         */
        fun showSnackBar(view: View, saved: Boolean) {
            view.showSnackBarShort(
                view.context.getString(if (saved) R.string.eg_recipe_saved_in_profile else R.string.eg_recipe_remove_from_profile),
                if (saved) R.drawable.eg_ic_save_recipe_filled_badge else R.drawable.eg_ic_save_recipe_empty_badge
            )
        }
    }
}
