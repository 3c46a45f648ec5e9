/*
 * Wires a search field to the CountrySelectionView filter and forwards the view's pick to a
 * listener. The listener is stored in a field by newInstance. As a fallback, onAttach finds it
 * again from the target fragment, so picks still reach a fragment listener after recreation.
 * onResume hides the shared header because this layout draws its own back button.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgFragmentCountrySelectionBinding
import com.ixtatro.shoppercore.model.Country
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.ui.custom.CountrySelectionView
import androidx.fragment.app.Fragment

/**
 * Country picker of the phone number screen: a searchable list of countries with their dialling
 * codes. The chosen country goes to the listener; the caller closes this screen.
 */
class FragmentCountrySelection : BaseFragment() {

    /**
     * Told which country was picked.
     */
    interface CountrySelectionListener {
        fun onCountrySelect(country: Country)
    }

    private lateinit var binding: EgFragmentCountrySelectionBinding
    /**
     * Not saved with the fragment's state, so it is null after recreation until onAttach restores
     * it from the target fragment.
     */
    private var listener: CountrySelectionListener? = null

    override fun getFragmentLayout(): Int = R.layout.eg_fragment_country_selection

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // After recreation the listener is found again through the target set in newInstance.
        if (listener == null) {
            listener = targetFragment as? CountrySelectionListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EgFragmentCountrySelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes back through the activity, the same as the system back key.
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.countrySelectionView.setOnSelectionListener(object : CountrySelectionView.CountrySelectionListener {
            override fun onCountrySelection(country: Country) {
                // If no listener could be found, the pick is dropped.
                listener?.onCountrySelect(country)
            }
        })
        binding.etSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke with the trimmed text; null text is passed as an
                // empty string.
                binding.countrySelectionView.filterCountries(s?.toString()?.trim() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // The screen has its own header.
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(false).build())
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun newInstance(listener: CountrySelectionListener): FragmentCountrySelection {
            val fragment = FragmentCountrySelection()
            fragment.listener = listener
            (listener as? Fragment)?.let { fragment.setTargetFragment(it, 0) }
            return fragment
        }
    }
}
