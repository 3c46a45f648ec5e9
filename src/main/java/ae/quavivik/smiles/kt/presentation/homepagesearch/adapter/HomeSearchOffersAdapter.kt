/*
 * Lists OfferModel results as voucher rows, some of them disabled. bind reads user flags from
 * SharedPreferencesManager to decide whether a row is disabled. It then passes that flag, the app
 * language and the offer to the layout, and wires onOfferClick only for rows that stay enabled.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.databinding.RowHomeSearchVoucherBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

private val diffCallback =
    diffUtilCallBackEquals { oldItem : OfferModel, newItem : OfferModel -> oldItem.offerId == newItem.offerId }

class HomeSearchOffersAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onOfferClick : (OfferModel) -> Unit
) : BaseListAdapter<OfferModel, RowHomeSearchVoucherBinding>(
    diffCallback
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): RowHomeSearchVoucherBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_home_search_voucher, parent, false, dataBindingComponent)
    }

    override fun bind(binding: RowHomeSearchVoucherBinding, item: OfferModel, position: Int) {
        // A row is disabled in two cases. The first is a cinema offer whose "cinema" feature is
        // flagged non-eligible. The second is an offerType that equals the bundle type string,
        // ignoring case, for a user whose flag is false. A null offerType skips the second test.
        val showDisableLayout =
            ( item.cinemaOfferFlag && SharedPreferencesManager.getInstance().checkNonEligibleFeatures("cinema") ) ||
                    (item.offerType != null && item.offerType.equals("etisalat bundle", ignoreCase = true) &&
                            !SharedPreferencesManager.getInstance().isEtisalatUser)

        // The !! throws NullPointerException when no app language is stored.
        binding.appLanguage = SharedPreferencesManager.getInstance().appLanguage!!
        binding.showDisableLayout = showDisableLayout
        binding.offer = item

        if (!showDisableLayout){
            binding.root.setOnClickListener {
                onOfferClick.invoke(item)
            }
        } else {
            // Clearing the listener drops one left by an earlier bind of this recycled row, so a
            // disabled offer can't be tapped.
            binding.root.setOnClickListener(null)
        }

    }
}
