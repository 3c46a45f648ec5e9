/*
 * Shows an offer's terms and conditions in a text view, taking the text either straight from the
 * fragment arguments or from the view model when an offer id is supplied. onCreateView inflates
 * the binding and then picks the path from the arguments. The loaded path reports through
 * loadTermsConditionObserver, which handles the progress dialog and errors and passes successful
 * data on. Both paths end in updateTermsAndConditions, which sets the text and then adds links.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferTermsResponse
import ae.quavivik.smiles.databinding.FragmentTermsConditionsBinding
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.TermsConditionViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.Util
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.klinker.android.link_builder.LinkBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsConditionsFragment : Hilt_TermsConditionsFragment() {

    private lateinit var binding: FragmentTermsConditionsBinding

    private val termsConditionViewModel: TermsConditionViewModel by viewModels()

    /**
     * Loading shows the progress dialog, and every other handled state hides it first. A Success
     * with null data is shown as the generic error. Any other ResultData type is ignored.
     */
    private val loadTermsConditionObserver =
        Observer<ResultData<LifestyleOfferTermsResponse?>> {
            when (it) {
                is ResultData.Loading -> showProgressDialog()
                is ResultData.Success -> {
                    hideProgressDialog()
                    it.data?.run {
                        // Loaded terms always go through the HTML path, whatever BOGO_FLOW held in
                        // the arguments.
                        onGetTermsAndConditionsSuccess(this)
                    } ?: showErrorDialog(getGenericErrorMessage())
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(getGenericErrorMessage())
                }
                else -> {}
            }
        }

    private fun onGetTermsAndConditionsSuccess(lifestyleOfferTermsResponse: LifestyleOfferTermsResponse) {
        updateTermsAndConditions(
            lifestyleOfferTermsResponse.lifestyleOffer?.termsAndConditions,
            true
        )
    }

    private fun updateTermsAndConditions(termsAndConditions: String?, isBOGOFlow: Boolean) {
        // Skips the update when the fragment is not attached, since BaseActivity.getLinks needs
        // the activity.
        if (activity != null && isAdded) {
            // A null text becomes an empty string. Only the BOGO path parses markup, so the other
            // path shows any tags as they are.
            binding.termsText.text = if (isBOGOFlow) {
                Util.fromHtml(termsAndConditions ?: "")
            } else {
                termsAndConditions ?: ""
            }
            // Runs after the text is assigned, so the links are built over the new content.
            LinkBuilder.on(binding.termsText).addLinks(
                BaseActivity.getLinks(activity)
            )
                .build()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before the arguments are read, because updateTermsAndConditions writes into
        // binding.termsText and would hit the uninitialised lateinit otherwise.
        binding = FragmentTermsConditionsBinding.inflate(inflater)
        // With no arguments, the view stays empty and nothing is loaded.
        arguments?.run {
            val lifeStyleOfferId: String? = this.getString("LIFE_STYLE_OFFER_ID_KEY", "")
            val bogoFlow: Boolean = getBoolean("BOGO_FLOW", false)
            // A missing or empty offer id, such as "", uses the text passed in
            // TERMS_CONDITION_TAG. Any other id triggers a load for that offer.
            if (lifeStyleOfferId.isNullOrEmpty()) {
                updateTermsAndConditions(this.getString("TERMS_CONDITION_TAG", ""), bogoFlow)
            } else {
                termsConditionViewModel
                    .loadTermsAndConditions(lifeStyleOfferId)
                    .observe(viewLifecycleOwner, loadTermsConditionObserver)
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Only the terms text is stored here, so the fragment takes the local-text path with
         * BOGO_FLOW defaulting to false, and the text is shown as a plain string.
         */
        fun newInstance(termsAndConditions: String): TermsConditionsFragment {
            val termsConditionsFragment = TermsConditionsFragment()
            val bundle = Bundle()
            bundle.putString("TERMS_CONDITION_TAG", termsAndConditions)
            termsConditionsFragment.arguments = bundle
            return termsConditionsFragment
        }
    }
}
