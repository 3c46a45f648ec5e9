/*
 * Shows a scrollable list of countries, parsed once from a bundled JSON resource (an Arabic or
 * default variant, chosen by AppUtils.isArabic()), with each row giving a flag emoji, the name and
 * the dial code. The constructors call init, which fills countryList, copies it into
 * filteredCountries and hands that same list instance to the adapter. filterCountries rewrites
 * filteredCountries in place and notifies the adapter, so the adapter never has to be replaced.
 * Row taps go to mListener, so setOnSelectionListener must be called before the user can tap a
 * row.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.Country
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.UiUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CountrySelectionView: RecyclerView {


    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private var countryList = arrayListOf<Country>()
    private lateinit var mListener: CountrySelectionListener
    private var filteredCountries = arrayListOf<Country>()

    private fun init() {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Load the country list from the bundled JSON resource
        resources.openRawResource(if (AppUtils.isArabic()) R.raw.eg_countries_ar else R.raw.eg_countries)
            .bufferedReader().use { it.readText() }.let {
                // Gson reads the whole resource into an ArrayList<Country>; the anonymous
                // TypeToken subclass keeps the generic element type available at runtime.
                countryList = Gson().fromJson(it, object : TypeToken<ArrayList<Country>>() {}.type)
            }
        // The adapter keeps a reference to this list rather than a copy, so filterCountries must
        // clear and refill it and must not assign a new list.
        filteredCountries.addAll(countryList)
        adapter = CountryAdapter(filteredCountries)
    }



    /**
     * Matches names by case-insensitive prefix; for example "eg" keeps "Egypt" but drops "Norway",
     * and an empty query restores the full list.
     */
    fun filterCountries(query: String){
        if (query.isEmpty()){
            filteredCountries.clear()
            filteredCountries.addAll(countryList)
            adapter?.notifyDataSetChanged()
        } else {
            countryList.filter { it.name.lowercase().startsWith(query.lowercase()) }.let {
                filteredCountries.clear()
                filteredCountries.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The constructor parameter hides the outer countryList; what the adapter receives is
     * filteredCountries. Being inner lets it reach the outer context and mListener.
     */
    inner class CountryAdapter(private val countryList: ArrayList<Country>) :
        RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.eg_country_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return countryList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val country = countryList[position]
            // The format string takes three arguments, in this order: flag emoji, name, dial code.
            holder.tvContent.text = context.getString(R.string.eg_country_name_with_dial_code,
                UiUtils.toFlagEmoji(country.code),
                country.name,
                country.dialCode)
            holder.itemView.setOnClickListener {
                // mListener is lateinit, so a tap before setOnSelectionListener throws
                // UninitializedPropertyAccessException.
                mListener.onCountrySelection(country)
            }
        }

        inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
            val tvContent = mView.findViewById<View>(R.id.tvContent) as TextView
        }
    }

    fun setOnSelectionListener(listener: CountrySelectionListener){
        this.mListener = listener
    }

    interface CountrySelectionListener{
        fun onCountrySelection(country: Country)
    }
}
