/*
 * Shows a bottom sheet that lists voucher denominations in a vertical list so one can be picked.
 * newInstance stores the list in the arguments bundle under the voucher key, and onCreateView
 * reads it back and builds the adapter. The adapter gets the host OfferDetailsActivity and the
 * current selectedIndex. setSelectedIndex can be called before or after the view exists, because
 * the value is kept in a field and passed to the adapter once it is built.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.databinding.BottomSheetVoucherValuesBinding
import ae.quavivik.smiles.home.adapters.MarginDecoration
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.VoucherValuesAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseVoucherBottomFragment : Hilt_ChooseVoucherBottomFragment() {
    private lateinit var binding: BottomSheetVoucherValuesBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    private var voucherValues: ArrayList<VoucherDenominationModel>? = null
    private var voucherValuesAdapter: VoucherValuesAdapter? = null
    /**
     * Index of the highlighted denomination. It starts at 0 and is handed to the adapter's
     * constructor when the view is built.
     */
    private var selectedIndex = 0
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetVoucherValuesBinding.inflate(layoutInflater)
        // Reads the list stored by newInstance. requireArguments throws if the fragment was
        // created without arguments, so the fragment should be created through newInstance.
        voucherValues = requireArguments().getParcelableArrayList("VOUCHER_VALUES_KEY")
        initUI()
        return binding.root
    }


    private fun initUI() {
        // All setup is skipped when the fragment has no activity, which leaves the adapter null
        // and the recycler without an adapter.
        activity?.let { activity ->
            dataBindingComponent = MyDataBindingComponent(activity)
            binding.voucherRecycler.addItemDecoration(MarginDecoration(activity))
            binding.voucherRecycler.setHasFixedSize(true)
            binding.voucherRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The adapter is built only when a context exists. The activity is cast to
            // OfferDetailsActivity, so any other host throws ClassCastException here.
            voucherValuesAdapter = context?.let { context ->
                VoucherValuesAdapter(dataBindingComponent, selectedIndex, activity as OfferDetailsActivity, context)
            }
            voucherValuesAdapter?.submitList(voucherValues)
            binding.voucherRecycler.adapter = voucherValuesAdapter
        }
    }

    /**
     * Before onCreateView the adapter is null, so only the field changes, and initUI later passes
     * it to the adapter's constructor.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        voucherValuesAdapter?.setSelectedIndex(selectedIndex)
    }

    companion object {
        fun newInstance(voucherDenominations: java.util.ArrayList<VoucherDenominationModel>?): ChooseVoucherBottomFragment {
            val fragment = ChooseVoucherBottomFragment()
            val args = Bundle()
            args.putParcelableArrayList("VOUCHER_VALUES_KEY", voucherDenominations)
            fragment.arguments = args
            return fragment
        }
    }
}
