/*
 * A FrameLayout that inflates one of three data-binding layouts (home, profile or checkout),
 * chosen by an XML attribute, and binds it to a SmilesViewModel supplied by the hosting fragment.
 * After construction, setViewModel pushes the view type and order value into the view model and
 * may start a member-info fetch. It then registers observers on the view model's UI state and
 * one-shot actions. Those observers show or hide a loading dialog, show snackbars, replace
 * fragments through the Home activity, or uncheck the checkout toggle.
 */
package com.ixtatro.shoppercore.ui.custom.smilesPoints

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ixtatro.shoppercore.BR
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointCheckoutBinding
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointHomeBinding
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointProfileBinding
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.smiles.SmilesActions
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.fragment.SmilesFragment
import com.ixtatro.shoppercore.ui.fragment.SmilesOTPFragment
import com.ixtatro.shoppercore.utils.AppUtils

class SmilePointsView : FrameLayout {
    /**
     * Assigned in init for every view type, so setViewModel can set the lifecycle owner and
     * variable whichever layout was inflated.
     */
    private lateinit var binding : ViewDataBinding
    /**
     * Non-null only for the CHECKOUT type, so turnSmilesOff does nothing on home or profile
     * layouts.
     */
    private var checkoutBinding : EgLayoutSmilesPointCheckoutBinding? = null
    private val serviceHelper : ServiceHelper = ServiceHelper.getInstance()
    /**
     * Error actions whose code equals this value get no snackbar; the property is internal, so
     * code in the same module can change it.
     */
    internal var errorCodeSmiles : String = "4093"

    /**
     * Stays HOME when the view is built without attrs or the attribute is absent.
     */
    private var smilePointsViewType : Int = 0

    /**
     * Constants for Smile points View
     */
    private companion object {
        const val HOME : Int = 0
        const val PROFILE : Int = 1
        const val CHECKOUT : Int = 2
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmilesPointsView)
            // Values other than PROFILE or CHECKOUT fall to the else branch in init; for example,
            // 5 inflates the home layout.
            smilePointsViewType = typedArray.getInt(R.styleable.SmilesPointsView_smiles_view_type, HOME)
            typedArray.recycle()
        }
        init()
    }

    private fun init() {
        // For example, an attribute value of 2 inflates the checkout layout and also stores it in
        // checkoutBinding.
        when (smilePointsViewType) {
            PROFILE -> {
                binding = EgLayoutSmilesPointProfileBinding.inflate(LayoutInflater.from(context), this, true)
            }

            CHECKOUT ->{
                binding = EgLayoutSmilesPointCheckoutBinding.inflate(LayoutInflater.from(context), this, true).also { checkoutBinding = it }
            }
            else -> {
                binding = EgLayoutSmilesPointHomeBinding.inflate(LayoutInflater.from(context), this, true)
            }
        }
        // Inflating with attachToParent true has already added the root, so clearing and re-adding
        // leaves binding.root as the single child.
        removeAllViews()
        addView(binding.root)
    }

    private fun registerObservers(fragment: Fragment, viewModel: SmilesViewModel) {
        // Tied to the fragment's view lifecycle, so this must be called once the fragment has a
        // view, and the observers stop when that view is destroyed.
        viewModel.uiStateLiveData.observe(fragment.viewLifecycleOwner) {
            when (it) {
                UIState.ShowLoading -> {
                    serviceHelper.showDialog(context)
                }
                UIState.HideLoading -> {
                    serviceHelper.dismiss()
                }
                is UIState.Error -> {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(it.exception.message.toString(), R.drawable.eg_ic_information)
                }
                else -> {}
            }
        }

        // Each handled action first calls actionConsumed, and the ActionConsumed branch does
        // nothing, so a consumed action causes no further work.
        viewModel.smilesActions.observe(fragment.viewLifecycleOwner) {
            when (it) {
                is SmilesActions.ActionConsumed -> {}
                is SmilesActions.NavigateToPoints -> {
                    viewModel.actionConsumed()
                    (context as Home).iReplaceFragment(SmilesFragment.getInstance(it.points))
                }
                is SmilesActions.OTPReceived -> {
                    viewModel.actionConsumed()
                }
                is SmilesActions.NavigateToLogin -> {
                    viewModel.actionConsumed()
                    (context as Home).iReplaceFragment(SmilesOTPFragment.getInstance())
                }
                is SmilesActions.PaymentMethodChanged -> {
                    viewModel.actionConsumed()
                    turnSmilesOff()
                }
                is SmilesActions.Error -> {
                    viewModel.actionConsumed()
                    // Only an error code equal to errorCodeSmiles suppresses the snackbar; any
                    // other code, including a null errorModel, shows the description.
                    if (it.errorModel?.code != errorCodeSmiles)
                        AppUtils.showCustomSnackBar(it.errorModel?.description, R.drawable.eg_ic_information)
                }

                else -> {}
            }
        }


    }

    /**
     * Unchecking programmatically here does not reach the view model directly.
     */
    internal fun turnSmilesOff() {
        checkoutBinding?.toggleSmiles?.isChecked = false
    }

    /**
     * Sets the view type, binding owner and variable before any fetch. Observers are registered
     * only when isMemberInfoNeeded is true; with false, no loading, error or navigation handling
     * occurs.
     */
    fun setViewModel(fragment: Fragment, viewModel: SmilesViewModel, isMemberInfoNeeded: Boolean = true, orderValue: Double = 0.0,  memberInfoCache: Boolean = false) {
        viewModel.viewType(smilePointsViewType)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        binding.setVariable(BR.smilesVM, viewModel)
        // Overwritten on every call, so omitting orderValue resets it to 0.0.
        viewModel.orderValue.value = orderValue
        if(isMemberInfoNeeded) {
            if (memberInfoCache)
                viewModel.getMemberInfoCache()
            else
                viewModel.getMemberInfo()

            // Registered after the fetch starts; LiveData delivers its latest value on observe, so
            // state set meanwhile is still handled.
            registerObservers(fragment, viewModel)
        }
    }
}
