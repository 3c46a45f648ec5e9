/*
 * Shows the details of one offer inside a host BaseActivity. newInstance packs the offer response,
 * an expiry string, a bundle flag and an event source into the arguments Bundle. onCreateView
 * copies them into fields, inflates the binding and calls initUI. initUI shows or hides each
 * section according to what the response holds, then fills the related-offers list and the
 * order-food card. Taps on show-more, how-it-works and the order-food card are handled later and
 * re-read the same fields, so those fields must be set before initUI runs.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.databinding.FragmentOfferDetailsBinding
import ae.quavivik.smiles.home.NonEtisalatOffersActivity
import ae.quavivik.smiles.home.adapters.MarginDecoration
import ae.quavivik.smiles.home.adapters.NearbyOffersAdapter
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.WhatYouGetValuesAdapter
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

import java.util.Locale
import java.util.regex.Pattern

import org.apache.commons.lang3.StringUtils

class OfferDetailsFragment : BaseFragment() {

    /**
     * Null until onCreateView reads the arguments; each section in initUI is hidden when its part
     * of this response is null or empty.
     */
    private var offerDetailsResponse: OfferDetailsResponse? = null
    /**
     * When this holds any text, fillOtherOffers hides the related-offers section whatever
     * relatedOffers contains.
     */
    private var expiry: String? = null
    /**
     * Read only by onHowItWorksTextClick, for discount or bundle offers that are not cinema
     * offers.
     */
    private var isEtisalatBundle: Boolean = false

    private lateinit var binding: FragmentOfferDetailsBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    /**
     * The "app" default survives only when arguments is null; otherwise onCreateView overwrites it
     * with the stored value, which may be null.
     */
    private var personalizationSource: String? = "app"

    companion object {
        /**
         * The Bundle keys written here must match the ones onCreateView reads, or that field
         * silently falls back to null or false.
         */
        fun newInstance(
            offerDetailsResponse: OfferDetailsResponse?,
            expiry: String?,
            isEtisalatBundle: Boolean,
            personalizationSource: String?
        ) =
            OfferDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("OFFER_DETAILS_KEY", offerDetailsResponse)
                    putString("OFFER_EXPIRY_KEY", expiry)
                    putBoolean("ETISALAT_BUNDLE_KEY", isEtisalatBundle)
                    putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
                }
            }
    }

    private fun fillOtherOffers() {
        if (activity != null) {
            // Checked first, so an offer with an expiry never shows related offers, even when the
            // list is non-empty.
            if (expiry.isNullOrEmpty().not()) {
                binding.otherOffersLayout.visibility = View.GONE
            } else {
                if (offerDetailsResponse?.relatedOffers.isNullOrEmpty().not()) {
                    binding.otherOffersRecycler.setHasFixedSize(true)
                    val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    binding.otherOffersRecycler.layoutManager = layoutManager

                    // Requires the host activity to be a BaseActivity; the cast fails otherwise.
                    val firebaseRemoteConfig = (activity as BaseActivity).firebaseRemoteConfig
                    // The second flag is consulted only when the gating flag is on; for example,
                    // gate off gives true, and gate on with use_new_offers_list off gives false.
                    val isNewOfferList = if (firebaseRemoteConfig.getBoolean("remote_config_flag"))
                        firebaseRemoteConfig.getBoolean("use_new_offers_list")
                    else
                        true

                    // The `!!` cannot fail here: isNullOrEmpty is true for a null response, so
                    // reaching this branch proves the response is non-null. The last argument is
                    // true only when the lifestyle flag is set and "lifestyle" is not marked
                    // non-eligible.
                    val nearbyOffersAdapter = NearbyOffersAdapter(offerDetailsResponse?.relatedOffers,
                        activity,
                        true,
                        false,
                        isNewOfferList,
                        offerDetailsResponse!!.isLifestyleSubscriberFlag &&
                                !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle"),
                    )

                    // Tags offers opened from this list with the source "RO".
                    nearbyOffersAdapter.setRecommendSource("RO")
                    binding.otherOffersRecycler.adapter = nearbyOffersAdapter
                    binding.otherOffersLayout.visibility = View.VISIBLE
                } else {
                    binding.otherOffersLayout.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleReadMore(description: String) {
        val links = BaseActivity.getLinks(activity)
        // Descriptions longer than 150 characters start collapsed; for example, a 200-character
        // text shows its first 150 characters, then "... " and the ShowMore label.
        if (description.length > 150) {
            // The label is compiled as a regex pattern, so LinkBuilder turns any occurrence of the
            // ShowMore text inside the description into this clickable link.
            val lnkReadMore = Link(Pattern.compile(getString(R.string.ShowMore)))
            context?.let { lnkReadMore.setTextColor(ContextCompat.getColor(it, R.color.colorSecondary)) }
            lnkReadMore.setOnClickListener {
                // The expanded text ends with the ShowLess label so the second link has something
                // to match. Rebuilding with the full links list re-applies both toggles and the
                // base links.
                binding.description.text = "$description ${getString(R.string.ShowLess)}"
                LinkBuilder.on(binding.description).addLinks(links).build()
            }
            links.add(lnkReadMore)

            val lnkReadLess = Link(Pattern.compile(getString(R.string.ShowLess)))
            context?.let { lnkReadLess.setTextColor(ContextCompat.getColor(it, R.color.colorSecondary)) }
            lnkReadLess.setOnClickListener {
                // subSequence(0, 150) is within range because this branch needs a length above
                // 150.
                binding.description.text = "${description.subSequence(0, 150)}... ${getString(R.string.ShowMore)}"
                LinkBuilder.on(binding.description).addLinks(links).build()
            }
            links.add(lnkReadLess)

            // Sets the initial collapsed text; the two listeners then swap between the collapsed
            // and full forms.
            binding.description.text = "${description.subSequence(0, 150)}... ${getString(R.string.ShowMore)}"
            LinkBuilder.on(binding.description).addLinks(links).build()
        } else {
            binding.description.text = description
            LinkBuilder.on(binding.description).addLinks(links).build()
        }
    }

    private fun initUI() {
        // Must be created before the WhatYouGetValuesAdapter below, which receives it.
        dataBindingComponent = MyDataBindingComponent(activity as Activity)

        binding.showMore.setOnClickListener { onShowMoreTextClick() }
        binding.howItWorks.setOnClickListener { onHowItWorksTextClick() }

        // Added on each view creation, before fillOtherOffers attaches the adapter that uses this
        // recycler.
        binding.otherOffersRecycler.addItemDecoration(MarginDecoration(activity))

        if (offerDetailsResponse?.offerPromotionText.isNullOrEmpty()) {
            binding.promotionTextLayout.visibility = View.GONE
        } else {
            binding.promotionTextLayout.visibility = View.VISIBLE
            binding.promotionText.text = offerDetailsResponse?.offerPromotionText

            BaseActivity.getLinks(activity).apply {
                LinkBuilder.on(binding.promotionText).addLinks(this).build()
            }
        }

        if (offerDetailsResponse?.whatYouGetList.isNullOrEmpty()) {
            binding.whatYouGetRecyclerView.visibility = View.GONE
        } else {
            // If context is null the adapter is null, yet the recycler is still made visible with
            // no adapter.
            val adapter = context?.let { WhatYouGetValuesAdapter(dataBindingComponent, it) }
            adapter?.submitList(offerDetailsResponse?.whatYouGetList)

            binding.whatYouGetRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.whatYouGetRecyclerView.adapter = adapter
            binding.whatYouGetRecyclerView.visibility = View.VISIBLE
        }

        // Only these two offer types hide the description title when offerTitle is null. The
        // savings branch below may hide the title as well.
        when (offerDetailsResponse?.offerType?.trim()?.lowercase(Locale.ROOT)) {
            "etisalat bundle", "discount" -> {
                if (offerDetailsResponse?.offerTitle == null) {
                    binding.descriptionTitle.visibility = View.GONE
                }
            }
        }
        if (offerDetailsResponse?.description.isNullOrEmpty()) {
            binding.descriptionLayout.visibility = View.GONE
        } else {
            if (offerDetailsResponse?.partnerName.isNullOrEmpty().not()) {
                // Joins the about string and the partner name with one space; with no partner
                // name, the layout's own title text stays.
                binding.descriptionTitleText.text = String.format("%s %s", getString(R.string.about), offerDetailsResponse?.partnerName)
            }
            binding.descriptionLayout.visibility = View.VISIBLE
            // The initial display uses handleReadMore's 150-character rule, while the showMore
            // button uses its own 100-character rule.
            offerDetailsResponse?.description?.let { handleReadMore(it) }
        }

        binding.howItWorksSeparator.visibility = View.VISIBLE
        binding.howItWorks.visibility = View.VISIBLE

        // equals with ignoreCase true compares the type to "discount" in any case; a null
        // offerType gives false, so savings show only for discount offers that have an estimate.
        if (offerDetailsResponse?.estimatedSavings.isNullOrEmpty().not() && offerDetailsResponse?.offerType.equals("discount", true)) {
            binding.estimatedSavingLayout.estimatedtimeSaving.text = String.format(getString(R.string.saved_approx_aed),
                Util.removeZeroDecimals(offerDetailsResponse?.estimatedSavings))
            binding.estimatedSavingLayout.estimatedtimeSaving.visibility = View.VISIBLE
            binding.estimatedSavingLayout.llEstimatedtimeSaving.visibility = View.VISIBLE
            binding.descriptionTitle.visibility = View.GONE
        } else {
            binding.estimatedSavingLayout.estimatedtimeSaving.visibility = View.GONE
            binding.estimatedSavingLayout.llEstimatedtimeSaving.visibility = View.GONE
        }
        if (offerDetailsResponse?.offerValidDate.isNullOrEmpty().not() &&
            offerDetailsResponse?.offerType.equals("discount", true)) {

            // Formats the date with the stored app language. The `!!` on appLanguage requires a
            // language to have been saved.
            val offerFormattedDateTime = DateValidator.getInstance().formatTransactionHistoryDate(
                offerDetailsResponse!!.offerValidDate,
                SharedPreferencesManager.getInstance().appLanguage!!)
            binding.estimatedSavingLayout.offerValidDate.text = offerFormattedDateTime
            binding.estimatedSavingLayout.offerValidDate.visibility = View.VISIBLE
            binding.estimatedSavingLayout.llOfferValidDate.visibility = View.VISIBLE
        } else {
            binding.estimatedSavingLayout.offerValidDate.visibility = View.GONE
            binding.estimatedSavingLayout.llOfferValidDate.visibility = View.GONE
        }
        // The wrapper is hidden only when both rows are hidden; if either row shows, the wrapper
        // keeps its layout visibility.
        if (binding.estimatedSavingLayout.offerValidDate.visibility == View.GONE &&
            binding.estimatedSavingLayout.estimatedtimeSaving.visibility == View.GONE){
            binding.estimatedSavingLayout.root.visibility = View.GONE
        }

        // Runs after the item decoration was added above, so the related-offers list gets its
        // margins.
        fillOtherOffers()

        val orderFoodDetails = offerDetailsResponse?.orderFoodDetails
        // The block ends in an assignment, so run yields Unit, never null. The elvis branch
        // therefore runs only when orderFoodDetails itself is null.
        orderFoodDetails?.run {
            title?.let { binding.orderFoodLayout.orderFoodTitle.text = it }
            description?.let { binding.orderFoodLayout.orderFoodDescription.text = it }
            image?.let { image ->
                if (image.isNotEmpty()) {
                    activity?.let {
                        Glide.with(it).load(image).into(binding.orderFoodLayout.orderFoodImage)
                    }
                }
            }
            val restaurantName = offerDetailsResponse?.orderFoodDetails?.restaurantName
            val menuItemType = offerDetailsResponse?.orderFoodDetails?.menuItemType
            // The click listener is set only when both values are present. Otherwise the card is
            // still shown below, but tapping it does nothing.
            if (!restaurantName.isNullOrEmpty() && !menuItemType.isNullOrEmpty()) {
                binding.orderFoodLayout.orderFoodLayout.setOnClickListener {
                    onOrderFoodLayoutClick(restaurantName, menuItemType)
                }
            }
            binding.orderFoodLayout.orderFoodLayout.visibility = View.VISIBLE
            // The separator is shown only when the order-food card is not, so exactly one of the
            // two appears.
            binding.otherOffersSeparator.visibility = View.GONE
        } ?: run {
            binding.orderFoodLayout.orderFoodLayout.visibility = View.GONE
            binding.otherOffersSeparator.visibility = View.VISIBLE
        }
    }

    private fun onHowItWorksTextClick() {
        activity?.run {
            // isAdded is the fragment's state, while isDestroyed and isFinishing belong to the
            // host activity inside this run block.
            if (isAdded && (isDestroyed.not() && isFinishing.not())) {
                val offerDetailsResponse = offerDetailsResponse ?: return
                offerDetailsResponse.offerType?.let {
                    // These discount defaults stay in place for any offer type that matches no
                    // branch below, so unknown types still show the discount steps.
                    var gifs = intArrayOf(R.raw.c1, R.raw.c2, R.raw.c3, R.raw.c4)
                    var texts = resources.getStringArray(if (SharedPreferencesManager.getInstance().customerType
                            .equals("prepaid", true)) {
                            R.array.discount_how_it_works_text_pre_paid
                        } else {
                            R.array.discount_how_it_works_text_post_paid
                        })

                    // The `!!` holds because this code runs inside offerType?.let. The type is
                    // trimmed and lowercased, so " Voucher " matches "voucher".
                    when (offerDetailsResponse.offerType!!.trim().lowercase(Locale.ROOT)) {
                        "discount", "etisalat bundle" -> {
                            when {
                                // Cinema is tested before isEtisalatBundle, so a cinema offer with
                                // the bundle flag shows the cinema steps.
                                offerDetailsResponse.isCinemaOfferFlag -> {
                                    gifs = intArrayOf(R.raw.f1, R.raw.f2)
                                    texts = resources.getStringArray(R.array.cinema_how_it_works_text)
                                }
                                isEtisalatBundle -> {
                                    gifs = intArrayOf(R.raw.b1, R.raw.b2, R.raw.b3)
                                    texts = resources.getStringArray(if (SharedPreferencesManager.getInstance().customerType
                                            .equals("prepaid", true)){
                                        R.array.etisalat_how_it_works_text_pre_paid
                                    } else {
                                        R.array.etisalat_how_it_works_text_post_paid
                                    })
                                }
                                else -> {
                                    gifs = intArrayOf(R.raw.c1, R.raw.c2, R.raw.c3, R.raw.c4)
                                    texts = resources.getStringArray(if (SharedPreferencesManager.getInstance().customerType
                                            .equals("prepaid", true)) {
                                            R.array.discount_how_it_works_text_pre_paid
                                        } else {
                                            R.array.discount_how_it_works_text_post_paid
                                        })
                                }
                            }
                        }
                        "deal voucher" -> {
                            gifs = intArrayOf(R.raw.e1, R.raw.e2, R.raw.e3, R.raw.e4, R.raw.e5)
                            texts = resources.getStringArray(R.array.deal_how_it_works_text)
                        }
                        "voucher" -> {
                            gifs = intArrayOf(R.raw.d1, R.raw.d2, R.raw.d3, R.raw.d4, R.raw.d5)
                            texts = resources.getStringArray(R.array.voucher_how_it_works_text)
                        }
                    }
                    showHowItWorks(gifs, texts)
                }
            }
        }
    }

    private fun onOrderFoodLayoutClick(restaurantName: String, menuItemType: String) {
        // Routing order: a non-eligible "food_platform" goes to the switch screen. Otherwise an
        // empty mambaId opens the food home. Only a stored mambaId opens the restaurant directly.
        if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
            openNonEtisalatOffersActivity()
        } else {
            if (StringUtils.isEmpty(SharedPreferencesManager.getInstance().mambaId)) {
                openFoodOrderHomeScreen()
            } else {
                Intent(activity, RestaurantDetailsActivity::class.java).apply {
                    putExtra("RESTAURANT_NAME", restaurantName)
                    putExtra("extra_order_type", menuItemType)
                    putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Toggles between the full description and a 100-character cut. For example, with 120
     * characters and a button reading showMore, it shows the full text and relabels the button
     * showLess.
     */
    private fun onShowMoreTextClick() {
        activity?.run {
            // These returns are non-local: they leave onShowMoreTextClick itself, since run is
            // inline.
            val offerDetailsResponse = offerDetailsResponse ?: return
            val description = offerDetailsResponse.description ?: return
            if (description.isNotEmpty()) {
                val descriptionLength = description.length
                if (descriptionLength > 100) {

                    // The state is taken from the button's current label, compared ignoring case.
                    // The toggle breaks if the label is set anywhere else to different text.
                    if (binding.showMore.text.toString().equals(getString(R.string.showMore), true)) {
                        binding.showMore.setText(R.string.showLess)
                        binding.description.text = offerDetailsResponse.description
                    } else {
                        binding.showMore.setText(R.string.showMore)
                        binding.description.text = String.format("%s...", description.substring(0, 100))
                    }
                    LinkBuilder.on(binding.description).addLinks(BaseActivity.getLinks(this)).build()

                } else {
                    binding.description.text = offerDetailsResponse.description
                    LinkBuilder.on(binding.description).addLinks(BaseActivity.getLinks(this)).build()
                    // Texts of 100 characters or fewer need no toggle, so the first tap shows them
                    // in full and removes the button.
                    binding.showMore.visibility = View.GONE
                }
            }
        }
    }

    private fun openFoodOrderHomeScreen() {

        var intent = Intent()
        activity?.let {
            // Requires deepLinkInitializerInterface to be registered; the `!!` throws if it is
            // null.
            intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!.getFoodOrderHomeActivity(requireContext())
            intent.putExtra("categoryId", 17)
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        }
        startActivity(intent)
    }

    private fun openNonEtisalatOffersActivity() {
        Intent(activity, NonEtisalatOffersActivity::class.java).apply{
            putExtra("TITLE_KEY", getString(R.string.switch_to_etisalat))
            startActivity(this)
        }
    }

    private fun showHowItWorks(gifImages: IntArray, texts: Array<String>) {
        activity?.run{
            val dialog: HowItWorksDialogFragment = HowItWorksDialogFragment.newInstance(gifImages, texts)
            dialog.onPositive {
                dialog.dismiss()
            }
            // Uses the non-short-circuit `and`, so both sides are evaluated. The dialog goes to
            // childFragmentManager only while the fragment is added and the activity is alive.
            if (isAdded and (isDestroyed.not() && isFinishing.not()))
                dialog.show(childFragmentManager, HowItWorksDialogFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with the fragment's own layoutInflater rather than the parameter and does not
        // attach to container; the fragment machinery adds the returned root.
        binding = FragmentOfferDetailsBinding.inflate(layoutInflater)

        // Fields must be filled before initUI, which reads all of them; with no arguments they
        // keep their defaults.
        arguments?.let {
            offerDetailsResponse = it.getParcelable("OFFER_DETAILS_KEY")
            expiry = it.getString("OFFER_EXPIRY_KEY")
            isEtisalatBundle = it.getBoolean("ETISALAT_BUNDLE_KEY", false)
            personalizationSource = it.getString("PERSONALIZATION_EVENT_SOURCE")
        }

        initUI()
        return binding.root
    }
}
