/*
 * Hosts a PlacesSearchView and hands the chosen place back to whoever opened this screen. The
 * caller registers a callback with onPlaceSelected. When the view reports a selection, the
 * callback runs and the fragment pops itself off the back stack. The title and search hint come
 * from arguments set by instance, and the header is posted on every resume.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.view.View
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.ui.custom.PlacesSearchView
import com.google.android.libraries.places.api.model.Place

class ViewPlacesFragment : BaseFragment() {

    /**
     * Held only in memory, not in the arguments, so it must be registered on this instance before
     * a place is picked.
     */
    private var placeSelection: ((place: Place) -> Unit)? = null

    override fun getFragmentLayout(): Int = R.layout.eg_layout_view_places_fragment

    /**
     * Falls back to the default title resource when no title was given. instance() stores null, so
     * the fallback applies.
     */
    fun getTitle(): String = arguments?.getString("Search.TITLE")
        ?: getString(R.string.eg_search_location_title)

    fun onPlaceSelected(placeSelection: (place: Place) -> Unit) {
        this.placeSelection = placeSelection
    }

    override fun onResume() {
        super.onResume()

        val builder = Header.Builder()
            .visibility(true)
            .back(true)
            .title(true, getTitle())
        BusProvider.getInstance().eventBus.post(builder.build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPlaces()

        val searchPlaceHolderText = arguments?.getString("SearchPlaceHolderText")
        // The view keeps its own default hint unless a placeholder was supplied.
        if (searchPlaceHolderText != null)
            inflatingView.findViewById<PlacesSearchView>(R.id.viewPlacesSearch)
                .setSearchEditTextHint(searchPlaceHolderText)
    }

    @Suppress("KotlinConstantConditions")
    private fun initViewPlaces() {
        val viewPlacesSearch = inflatingView.findViewById<PlacesSearchView>(R.id.viewPlacesSearch)
        viewPlacesSearch.setItemSelectedListener(object : PlacesSearchView.ItemSelectedListener {
            override fun onItemSelected(place: Place) {
                selectSearchedAddress(place)
            }
        })
    }

    private fun selectSearchedAddress(place: Place) {
        // The callback runs before the back stack is popped, while the fragment is still attached.
        placeSelection?.invoke(place)
        BaseActivity.instance.popBackStackImmediate()
    }

    companion object {
        fun instance(): ViewPlacesFragment = instance(null, null)

        /**
         * Both values are stored even when null; getTitle and onViewCreated treat null as "use the
         * default".
         */
        fun instance(title: String?, searchPlaceHolderText: String?): ViewPlacesFragment =
            ViewPlacesFragment().apply {
                Bundle().also { arguments ->
                    arguments.putString("Search.TITLE", title)
                    arguments.putString("SearchPlaceHolderText", searchPlaceHolderText)
                    setArguments(arguments)
                }
            }
    }
}
