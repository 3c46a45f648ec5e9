/*
 * Shows a thank-you bottom sheet after a rating submission and, when some ordered items are still
 * unrated, lets the user rate them. newInstance packs the submission result and the order rating
 * data into the arguments and hands the listener over directly. onCreateView unpacks them and
 * calls initUI, which fills the texts, the item list and the Done button. Done either closes the
 * sheet or gathers the positive item ratings into ItemRating objects for the listener, which also
 * hears of every dismissal.
 */
package ae.quavivik.smiles.kt.presentation.mambarating

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseBottomSheetDialog
import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails
import ae.quavivik.smiles.databinding.BottomSheetFoodItemRatingBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.mambarating.adapter.OrderItemRatingAdapter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FoodItemRatingBottomSheet : BaseBottomSheetDialog() {
    //region Variables [Start]
    private var isRatingCompleted: Boolean = true
    /**
     * Built on the first initUI call and reused, so later calls only resubmit the list.
     */
    private var adapter: OrderItemRatingAdapter? = null
    private lateinit var binding: BottomSheetFoodItemRatingBinding
    lateinit var submitRatingResponse: SubmitRatingResponse
    /**
     * Stays null when the order rating argument or its item details are missing, which hides the
     * item list group.
     */
    private var orderItems: List<OrderItemDetails>? = null
    lateinit var orderRatingResponse: OrderRatingResponse
    private lateinit var dataBindingComponent: DataBindingComponent

    private var orderRatingListener: OrderRatingListener? = null
    //endregion Variables [End]

    companion object {
        fun newInstance(
            submitRatingResponse: SubmitRatingResponse,
            orderRatingResponse: OrderRatingResponse,
            orderRatingListener: OrderRatingListener
        ): FoodItemRatingBottomSheet {
            val fragment = FoodItemRatingBottomSheet()
            val args = Bundle()
            args.putParcelable("extra_submit_order_rating", submitRatingResponse)
            args.putParcelable("extra_order_rating_response", orderRatingResponse)
            // The listener goes into a field, not into the arguments bundle, so only this instance
            // holds it.
            fragment.setOrderRatingListener(orderRatingListener)
            fragment.arguments = args
            return fragment
        }
    }

    //region Functions [Start]
    fun setOrderRatingListener(orderRatingListener: OrderRatingListener?) {
        this.orderRatingListener = orderRatingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates from the fragment's own layoutInflater rather than the passed inflater, with no
        // parent attached.
        binding = BottomSheetFoodItemRatingBinding.inflate(layoutInflater)
        activity?.let {
            dataBindingComponent = MyDataBindingComponent(it)
        }

        arguments?.getParcelable<SubmitRatingResponse>("extra_submit_order_rating")?.let {
            submitRatingResponse = it
        }

        arguments?.getParcelable<OrderRatingResponse>("extra_order_rating_response")?.let {
            orderRatingResponse = it
            it.orderItemDetails?.let { items ->
                orderItems = items
            }
        }

        initUI()

        return binding.root
    }

    fun initUI() {
        // A null rating does not clear the flag, since null compared with 0.0 is false: ratings 4
        // and null keep it true, while 4 and 0 clear it.
        orderItems?.forEach { item ->
            if (item.userItemRating?.toDouble() == 0.0) {
                isRatingCompleted = false
            }
        }

        submitRatingResponse.result?.let {
            binding.tvTitle.text = it.title
            binding.tvDescription.text = it.description

            // Each of the two extra texts is shown only when it is non-empty and is hidden
            // otherwise, so no blank gap remains.
            if (!it.accuralTitle.isNullOrEmpty()) {
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvSubTitle.text = it.accuralTitle
            } else {
                binding.tvSubTitle.visibility = View.GONE
            }

            if (!it.accuralDescription.isNullOrEmpty()) {
                binding.tvFoodItemsListTitle.visibility = View.VISIBLE
                binding.tvFoodItemsListTitle.text = it.accuralDescription
            } else {
                binding.tvFoodItemsListTitle.visibility = View.GONE
            }
        }

        orderItems?.let {
            binding.foodItemsRatingGroup.visibility = View.VISIBLE
            if (adapter == null) {
                // Any rating change reported by the adapter enables Done; the item and value it
                // passes are not used here.
                adapter = OrderItemRatingAdapter(activity?.applicationContext, dataBindingComponent)
                { item, rating ->
                    binding.btnDone.isEnabled = true
                }
                binding.recylerviewFoodItemsRating.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                binding.recylerviewFoodItemsRating.setHasFixedSize(true)
                binding.recylerviewFoodItemsRating.adapter = adapter
            }
            adapter?.submitList(it)
        } ?: run {
            binding.foodItemsRatingGroup.visibility = View.GONE
        }

        binding.resultIcon.setAnimation(R.raw.thank_you_for_sending_your_feedback)
        binding.resultIcon.playAnimation()

        // Otherwise the button keeps the label and enabled state from the layout until the adapter
        // callback enables it.
        if (isRatingCompleted) {
            binding.btnDone.setText(R.string.close)
            binding.btnDone.isEnabled = true
        }

        binding.btnDone.setOnClickListener {
            if (isRatingCompleted) dismissAllowingStateLoss()
            else {
                val assignedRatingsList = arrayListOf<ItemRating>()

                // Ratings are read from the items when Done is clicked, and items with a null or
                // zero rating are left out of the list.
                orderItems?.forEach { item ->
                    val userItemRating = item.userItemRating
                    if (userItemRating != null && userItemRating.toDouble() > 0.0) {
                        val itemRating = ItemRating().apply {
                            itemId = item.itemId.toString()
                            // A rating of 4 is sent as the text "4.0".
                            userRating = userItemRating.toDouble().toString()
                            val itemIndex = userItemRating.toDouble()
                            // The stored rating picks its feedback entry, so a rating of 1 reads
                            // entry 0, and a fractional 3.5 rounds half up to 4 and reads entry 3.
                            ratingFeedback = orderRatingResponse.orderRating?.get(0)?.rating?.get(Math.round(itemIndex).toInt() - 1)?.ratingFeedback
                        }
                        assignedRatingsList.add(itemRating)
                    }
                }

                // This path does not dismiss the sheet.
                orderRatingListener?.onOrderRatingSubmitted(orderRatingResponse, null, assignedRatingsList)

            }
        }
    }

    /**
     * The listener is told after the base dismissal has run, whichever way the sheet was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        orderRatingListener?.onDialogDismissed()
    }
    //endregion Functions [End]
}
