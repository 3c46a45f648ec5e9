/*
 * Shows recipes as swipeable full-width pages, with a dot indicator and a view event logged for
 * each recipe shown. setRecipes copies the list into the view's own list, then builds a pager
 * adapter over that same list, so page positions and event logging index the same data. Each page
 * is a RecipeView whose clicks go to the listener. After each click the page is disabled, then
 * enabled again 1.5 s later, which blocks repeated taps.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.ui.recipe.view.RecipeView
import com.rd.PageIndicatorView

class RecipeSliderView : FrameLayout {

    private var viewPager: ViewPager? = null
    private var pageIndicatorView: PageIndicatorView? = null
    /**
     * Shared with the pager adapter, so onPageSelected can look up recipes[position] for the page
     * that was selected.
     */
    private val recipes = ArrayList<RecipeInfo>()
    private var isFromHome = false
    internal var listener: OnItemClick? = null

    /**
     * A defStyleAttr of -1 is passed through to FrameLayout.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, -1)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Posted on the main looper, so it can re-enable a view from any thread; the 1500 ms delay is
     * how long a clicked page ignores taps.
     */
    internal fun enableView(view: View) {
        Handler(Looper.getMainLooper()).postDelayed(Runnable { view.isEnabled = true }, 1500)
    }

    private fun init() {
        val rootView = View.inflate(context, R.layout.eg_banner_slider_layout, null)
        addView(rootView)
        viewPager = rootView.findViewById(R.id.viewPager)
        // Converts the 8 dp dimension to whole pixels for the gap between pages.
        val pageMargin = resources.getDimension(R.dimen.dp_8).toInt()
        viewPager!!.pageMargin = pageMargin
        viewPager!!.clipToPadding = true
        pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView)
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Keeps the indicator in step with swipes and logs a view for each newly selected
            // recipe.
            override fun onPageSelected(position: Int) {

                pageIndicatorView!!.setSelected(position)

                val recipeInfo = recipes[position]
                EventLoggerFactory.viewRecipe(recipeInfo)

            }
        })
    }

    /**
     * The list must not be null: the copy below dereferences it with !!.
     */
    fun setRecipes(recipes: ArrayList<RecipeInfo>?, isFromHome: Boolean, listener: OnItemClick?) {
        this.listener = listener
        this.isFromHome = isFromHome
        // Logs the first recipe here, since it is already on screen when the adapter is set and no
        // page has been selected yet.
        recipes?.let { if (it.isNotEmpty()) EventLoggerFactory.viewRecipe(it[0]) }
        this.recipes.clear()
        this.recipes.addAll(recipes!!)
        if (viewPager != null) {
            // A new adapter is built on every call, so all pages are recreated from the copied
            // list.
            viewPager!!.adapter = CustomPagerAdapter(this.recipes)
            pageIndicatorView!!.setViewPager(viewPager)

            // A single recipe needs no dots, so the indicator is hidden; with more than one it is
            // shown and set to the current page.
            if (recipes.size == 1) {
                pageIndicatorView!!.visibility = View.GONE
            } else {
                pageIndicatorView!!.visibility = View.VISIBLE
                pageIndicatorView!!.setSelected(viewPager!!.currentItem)
            }
        }
    }

    inner class CustomPagerAdapter(private val recipes: ArrayList<RecipeInfo>) : PagerAdapter() {

        override fun getCount(): Int {

            return recipes.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        /**
         * The inflated layout is returned as the page key, which is why isViewFromObject compares
         * by identity.
         */
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {

            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.eg_row_recipe, collection, false) as ViewGroup
            val recipeView = layout.findViewById<RecipeView>(R.id.recipeView)
            recipeView.setFromHome(isFromHome)
            recipeView.recipe = recipes[position]
            // Disabling first and re-enabling after a delay means only the first of several fast
            // taps reaches the listener.
            recipeView.setOnRecipeClickListener {
                recipeView.isEnabled = false
                listener?.onItemClick(position, it)
                enableView(recipeView)
            }
            // The saved toggle is hidden on every slider page.
            recipeView.hideSavedToggleButton()
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            val recipe = recipes[position]
            return recipe.name
        }

        /**
         * 1f makes each page fill the pager's full width.
         */
        override fun getPageWidth(position: Int): Float {
            return 1f
        }
    }
}
