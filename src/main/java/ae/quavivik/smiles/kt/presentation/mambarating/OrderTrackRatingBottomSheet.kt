/*
 * Shows an order's items in a bottom sheet so the user can rate each one, add an optional written
 * comment and submit, or ask for support through live chat. newInstance puts the response into the
 * arguments and keeps the listener on the instance. onCreateView injects the presenter, then
 * initUI splits off the header item and hands the rest to the adapter. Each rating from the
 * adapter is written back into the shared response, which submit later sends. The presenter's
 * callbacks close the sheet and notify the listener, or open a chat screen.
 */
package ae.quavivik.smiles.kt.presentation.mambarating

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseBottomSheetDialog
import ae.quavivik.smiles.control.appControl
import ae.quavivik.smiles.core.models.interfaces.OrderRatingSubmitListener
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.databinding.BottomSheetFoodorderRatingBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.mambarating.adapter.RateTrackingAdapter
import ae.quavivik.smiles.kt.presentation.mambarating.di.component.DaggerOrderTrackRatingComponent
import ae.quavivik.smiles.kt.presentation.mambarating.di.module.OrderTrackRatingMvpModule
import ae.quavivik.smiles.kt.presentation.mambarating.mvp.OrderTrackRatingContract
import ae.quavivik.smiles.kt.presentation.mambarating.mvp.OrderTrackRatingPresenter
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OrderTrackRatingBottomSheet : BaseBottomSheetDialog(), OrderTrackRatingContract.View {

    /**
     * Set by the Dagger injection in onCreateView; used by the submit and support clicks and by
     * onDestroy.
     */
    lateinit var presenter: OrderTrackRatingPresenter
    private lateinit var binding: BottomSheetFoodorderRatingBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    private var adapter: RateTrackingAdapter? = null
    /**
     * Read from the arguments in initUI. Its orderRating list loses the header item there, so
     * adapter positions equal list indices.
     */
    private var orderRatingResponse: OrderRatingResponse? = null
    private var headerOrderItemRating: OrderItemRating? = null

    private var submitRatingListener: OrderRatingSubmitListener? = null

    companion object {
        const val EXTRA_ORDER_RATING_RESPONSE: String = "extra_order_rating_response"

        /**
         * The listener is not placed in the bundle, so a fragment the system recreates from its
         * arguments has a null submitRatingListener.
         */
        fun newInstance(orderRatingResponse: OrderRatingResponse, listener: OrderRatingSubmitListener): OrderTrackRatingBottomSheet {
            val fragment = OrderTrackRatingBottomSheet()
            fragment.setSubmitRatingListener(listener)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ORDER_RATING_RESPONSE, orderRatingResponse)
            fragment.arguments = bundle
            return fragment
        }


    }

    fun setSubmitRatingListener(submitRatingListener: OrderRatingSubmitListener?) {
        this.submitRatingListener = submitRatingListener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The adapter and layout manager are set up only on the first call; later calls only submit
     * the new list.
     */
    private fun loadList(listOrderListing: ArrayList<OrderItemRating>) {
        activity?.let { activity ->
            if (adapter == null) {
                adapter = RateTrackingAdapter(activity.applicationContext, dataBindingComponent) { item, position ->
                    onRatingSelected(item, position)
                }
                binding.recyclerDelivery.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                binding.recyclerDelivery.setHasFixedSize(true)
                binding.recyclerDelivery.adapter = adapter
            }
            adapter?.submitList(listOrderListing)
        }
    }

    /**
     * position indexes the orderRating list after the header item was removed. For ratings 4, 0
     * and 5 the highest is 5, and allItemRated is false because 0 is below 1, so submit stays
     * disabled.
     */
    private fun onRatingSelected(itemRating: OrderItemRating, position: Int) {
        // If orderRatingResponse is null, nothing is stored and the submit button keeps its state.
        orderRatingResponse?.orderRating?.set(position, itemRating)
        var allItemRated = true

        orderRatingResponse?.orderRating?.let { orderItemRatingList ->
            var highestRating = 0.0
            orderItemRatingList.forEach { itemRating ->
                if (itemRating.userRating > highestRating) {
                    highestRating = itemRating.userRating
                }
                if (itemRating.userRating < 1) {
                    allItemRated = false
                }
            }
            binding.btnSubmit.isEnabled = allItemRated
            setHeaderRating(highestRating)
        }
    }

    private fun setHeaderRating(highestRating: Double) {

    }

    fun initUI() {
        // requireArguments throws if the fragment has no arguments, and only newInstance sets
        // them.
        orderRatingResponse = requireArguments().getParcelable(EXTRA_ORDER_RATING_RESPONSE)

        orderRatingResponse?.let { orderRatingResponse ->
            binding.tvRateOrder.text = orderRatingResponse.title
            orderRatingResponse.orderRating?.let { orderListing ->  // first item is the header
                if (orderListing.size > 0) {
                    // removeAt changes the list held by orderRatingResponse, so the response sent
                    // on submit no longer contains this header item. With an empty list, no
                    // adapter is created.
                    headerOrderItemRating = orderListing.removeAt(0)
                    loadList(orderListing)
                }
            }
        }

        // Sends the whole response with the typed text. The button's enabled state changes only in
        // onRatingSelected, so before any rating it keeps the layout's state.
        binding.btnSubmit.setOnClickListener {
            presenter.submitOrderRating(orderRatingResponse, binding.etShareExp.text.toString())
        }

        // The first number is the current text length and the second is 100. After typing 12
        // characters the label is formatted with 12 and 100.
        binding.tvCharCount.text = String.format((getString(R.string.remaining_char_count)), 0, 100)
        binding.etShareExp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvCharCount.text = String.format((getString(R.string.remaining_char_count)), s.length, 100)
            }

        })

        binding.tvGetSupport.setOnClickListener {
            // Nothing happens when the response has no orderDetails.
            orderRatingResponse?.orderDetails?.let {
                presenter.getLiveChatDetails(it.orderId, it.orderNumber)
            }

        }
    }

    private fun openLiveChatActivity() {
        startActivity(Intent(activity, LiveChatActivity::class.java))
    }

    override fun logOut() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater, and the view is not attached to container here.
        binding = BottomSheetFoodorderRatingBinding.inflate(layoutInflater)
        // Creating dataBindingComponent and injecting the presenter both need an attached
        // activity. initUI runs in either case.
        if (activity != null) {
            activity?.let { activity -> dataBindingComponent = MyDataBindingComponent(activity) }
            val appComponent = appControl(this).appComponent
            DaggerOrderTrackRatingComponent
                    .builder()
                    .orderTrackRatingMvpModule(OrderTrackRatingMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    ?.injectFoodTrackRatingFragment(this)
        }

        initUI()

        return binding.root
    }

    override fun onSubmitRatingSuccess(response: SubmitRatingResponse?) {
        // The sheet is dismissed before the listener is told about the submitted rating, also when
        // the answer comes after the state was saved.
        dismissAllowingStateLoss()
        submitRatingListener?.onOrderRatingSubmitted(response)
    }

    override fun onSubmitRatingFailure(message: String?) {
        // A null message shows nothing, and the sheet stays open.
        if (message != null) {
            showErrorDialog(message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so that the presenter can release what it holds once the
        // fragment is gone.
        presenter.dispose()
    }

    override fun onLiveChatDetailsSuccess(liveChatResponse: LiveChatResponse?, chatbotType: String?) {
        // A non-blank chatbotUrl opens the web view chat, with the response and chatbot type as
        // extras. Otherwise the native chat screen opens. The sheet is dismissed either way.
        if (liveChatResponse?.chatbotUrl.isNullOrBlank().not()) {
            val intent = Intent(activity, LiveChatWebViewActivity::class.java)
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse)
            intent.putExtra("LIVE_CHAT_TYPE", chatbotType)
            startActivity(intent)
        } else {
            openLiveChatActivity()
        }
        dismissAllowingStateLoss()
    }

    override fun onLiveChatDetailsFailure(message: String?) {
        // On failure the user still reaches the native chat screen, but this sheet is not
        // dismissed.
        openLiveChatActivity()
    }

}
