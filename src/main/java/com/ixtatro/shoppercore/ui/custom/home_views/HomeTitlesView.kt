/*
 * A view that shows home tiles in a three-column vertical grid fed by a RetailersViewModel.
 * setViewModel subscribes to the model's homeTiles, using the hosting context as the lifecycle
 * owner. Each emission copies the tiles into a local list, makes the view visible and then creates
 * or refreshes the adapter. Tile taps come back through onTitleClicked and go to the view model
 * together with their position.
 */
package com.ixtatro.shoppercore.ui.custom.home_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.ui.adapter.HomeTitlesAdapter
import com.ixtatro.shoppercore.ui.adapter.TileClickListener
import com.ixtatro.shoppercore.view_models.other.RetailersViewModel

class HomeTitlesView : ConstraintLayout, TileClickListener {

    private var adapter: HomeTitlesAdapter? = null
    private var viewModel: RetailersViewModel? = null
    /**
     * Handed to the adapter only once. Later updates change this list in place, so
     * notifyDataSetChanged shows the new content without building a new adapter.
     */
    private val homeTiles = ArrayList<HomeTile>()

    /**
     * Read from the isStoreCategoryView XML attribute and false when the attribute or the whole
     * attribute set is absent.
     */
    private var isStoreCategoryView = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeTitlesView);
            isStoreCategoryView = ta.getBoolean(R.styleable.HomeTitlesView_isStoreCategoryView,false);
            ta.recycle()
        }
            init()
    }

    private fun init() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.eg_layout_home_options_view, this)
    }

    private fun setAdapter() {
        val rvTitles: RecyclerView = findViewById(R.id.rvTitles)
        // A new GridLayoutManager with three columns is assigned on every update, not only the
        // first.
        rvTitles.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // The first emission creates the adapter over homeTiles; each later one only notifies it.
        if (adapter == null) {
            adapter = HomeTitlesAdapter(list = homeTiles, listener = this)
            rvTitles.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    fun getViewModel(): RetailersViewModel? {
        return viewModel
    }

    fun setViewModel(viewModel: RetailersViewModel?) {
        this.viewModel = viewModel
        // The context must be a LifecycleOwner, such as an activity, or the cast throws. A null
        // viewModel throws at the !!.
        viewModel!!.homeTiles.observe(context as LifecycleOwner) { tiles -> setHomeTiles(tiles) }
    }

    private fun setHomeTiles(homeTiles: ArrayList<HomeTile>) {
        // Shows the view on every emission, even when the list is empty.
        visibility = View.VISIBLE
        this.homeTiles.clear()
        this.homeTiles.addAll(homeTiles)
        setAdapter()
    }

    override fun onTitleClicked(homeTile: HomeTile, position: Int) {
        // Does nothing when no view model has been set.
        viewModel?.homeTileClicked(homeTile, position)
    }
}
