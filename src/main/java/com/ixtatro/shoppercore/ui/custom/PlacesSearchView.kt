/*
 * Wraps a text field, a clear button and a suggestion list of places into one view. Each user edit
 * hands the query to the places adapter and restarts a 50 ms timer; when the timer fires,
 * filtering runs on the UI thread and the list is shown. An empty field hides the list and stops
 * any pending filter. Tapping a suggestion hides the keyboard, passes the chosen place to the
 * registered listener and clears the field. The timer is shared state: only the newest one may
 * run, and it is cancelled when the view leaves the window.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ui.adapter.PlacesAutoCompleteAdapter
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.android.libraries.places.api.model.Place

import java.util.Timer
import java.util.TimerTask

class PlacesSearchView : FrameLayout {

    /**
     * Receives the chosen place; while it is null, a tapped suggestion still hides the keyboard
     * and clears the field.
     */
    private var listener: ItemSelectedListener? = null
    private lateinit var etSearch: EditText
    lateinit var adapter: PlacesAutoCompleteAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var ivCrossSearch:ImageView
    private lateinit var searchField:View
    /**
     * Replaced on each non-empty edit, because a cancelled Timer cannot be scheduled again.
     */
    private var timer = Timer()
    private var isFromUser = true
    private val filterTextWatcher = FilterTextWatcher()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        addView(View.inflate(context, R.layout.eg_places_search_view_layout, null))
        recyclerView = findViewById(R.id.recyclerView)
        etSearch = findViewById(R.id.etSearch)
        ivCrossSearch = findViewById(R.id.ivCrossSearch)
        searchField = findViewById(R.id.searchField)
        etSearch.addTextChangedListener(filterTextWatcher)
        adapter = PlacesAutoCompleteAdapter(this.context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Clearing the text last sends afterTextChanged down its empty path, which hides the list
        // and cancels any pending filter.
        adapter.setClickListener {
            AppUtils.hideKeyBoard(context, etSearch)
            listener?.onItemSelected(it)
            etSearch.setText("")
        }

        // Returning false leaves the touch to the list, so it still scrolls and its rows still get
        // clicks after the keyboard is hidden.
        recyclerView.setOnTouchListener { v, event ->
            AppUtils.hideKeyBoard(context, etSearch)
            performClick()
            false
        }
        etSearch.setOnFocusChangeListener { v, hasFocus ->
            searchField.setBackgroundResource(if(hasFocus) R.drawable.eg_background_header_search_primary else R.drawable.eg_background_header_search)
        }

        // Clearing focus also swaps the search field back to its unfocused background through the
        // focus listener.
        ivCrossSearch.setOnClickListener{
            AppUtils.hideKeyBoard(context, etSearch)
            etSearch.setText("")
            etSearch.clearFocus()
        }
        // The keyboard opens as soon as the view is built.
        etSearch.requestFocus()
        AppUtils.showKeyboard(context,etSearch)

    }

    fun setOnDataChangeListener(listener: PlacesAutoCompleteAdapter.DataChangeListener) {

    }
    fun setOnSearchClick(onEditorActionListener: TextView.OnEditorActionListener) {
        etSearch.setOnEditorActionListener(onEditorActionListener)
    }



    fun setItemSelectedListener(itemSelectedListener: ItemSelectedListener) {
        listener = itemSelectedListener
    }

    fun setSearchEditTextHint(hint: String?) {
        etSearch.hint = hint
    }

    /**
     * Stops a pending filter task so it does not post work after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        timer.cancel()
        super.onDetachedFromWindow()
    }

    val searchText: String
        get() = etSearch.text.toString()
    private inner class FilterTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Debounce example: typing "c" schedules a task for 50 ms; typing "a" 30 ms later cancels
        // it and schedules a new one, so the filter runs once, with "ca".
        override fun afterTextChanged(editable: Editable) {

            if (!isFromUser) return

            if (editable.isEmpty()) {

                if (recyclerView.visibility == View.VISIBLE) {
                    recyclerView.visibility = View.GONE
                }

                timer.cancel()

                return
            }

            // The adapter gets the query at once, before the delayed filter runs.
            adapter.setQuery(editable.toString())

            // Restart the short delay before filtering
            timer.cancel()
            timer = Timer()
            timer.schedule(AfterTextChangedTask(editable), 50L)
        }

        // Runs on the Timer's own thread, so it posts the adapter and list changes to the UI
        // thread.
        private inner class AfterTextChangedTask internal constructor(private val editable: Editable) : TimerTask() {

            override fun run() {
                if (context != null) {
                    post {
                        // The editable is the field's live text, so this reads whatever the field
                        // holds when the posted block runs.
                        adapter.filter.filter(editable.toString())
                        if (recyclerView.visibility == View.GONE) {
                            recyclerView.visibility = View.VISIBLE
                        }

                    }
                }
            }
        }
    }

    /**
     * Called once for each tapped suggestion, before the field is cleared.
     */
    interface ItemSelectedListener {
        fun onItemSelected(place: Place)
    }

    companion object
}
