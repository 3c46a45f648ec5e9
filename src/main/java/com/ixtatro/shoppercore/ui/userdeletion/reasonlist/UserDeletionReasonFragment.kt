/*
 * Shows the reasons a user can give for deleting their account, keeps the chosen reason and any
 * typed feedback in the view model, and passes them on when deletion is confirmed. onViewCreated
 * posts the header, starts the reason fetch, then wires observers. Each reason-list emission
 * builds a new adapter whose callback writes the selected title back to the view model. Confirming
 * reads both values from the view model, builds one string from them and replaces this screen with
 * the account fragment, which carries that string.
 */
package com.ixtatro.shoppercore.ui.userdeletion.reasonlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgFragmentUserDeletionReasonBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.ui.adapter.CancelReasonsAdapter
import com.ixtatro.shoppercore.ui.adapter.OnReasonChangeListener
import com.ixtatro.shoppercore.ui.auth.phonenumber.FragmentCreateAccount
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.ReasonModel

class UserDeletionReasonFragment: BindingFragment<EgFragmentUserDeletionReasonBinding>() {

    /**
     * Scoped to this fragment, so the selected reason and feedback survive view recreation while
     * the adapter does not.
     */
    private val viewModel: UserDeletionReasonVM by viewModels()
    lateinit var adapter: CancelReasonsAdapter

    override fun getFragmentLayout(): Int =
        R.layout.eg_fragment_user_deletion_reason


    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.getInstance().sendScreen("User Deletion Reasons Screen")
        setScreenTitle()
        viewModel.getUserDeletionReasons()
        setUpObservers()
    }

    private fun setUpObservers() {
        with(binding) {
            viewModel.reasonList.observe(viewLifecycleOwner) {
                // A fresh adapter is built on every emission. Only the view model keeps the
                // selection, not the adapter.
                adapter = CancelReasonsAdapter(it as ArrayList<ReasonModel>, object : OnReasonChangeListener {
                    override fun onReasonChange(title: String) {
                        viewModel.reasonSelected = title
                    }
                })
                rvReasons.adapter = adapter
            }
            etFeedback.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke overwrites feedback with the field's full current text, so
                    // clearing the field makes it empty again.
                    viewModel.feedback = text.toString()
                }
            })
            // No reason has to be selected first; if none was tapped, reasonSelected is still the
            // empty string.
            tvConfirmDeletion.setOnClickListener {
                val fragment = FragmentCreateAccount.getInstance(FROM_USER_DELETION_FLOW)
                // Selected reason, followed by the free-text feedback when one was entered
                val feedback = if (viewModel.feedback.isNotEmpty())
                    viewModel.reasonSelected + " ExtraFeedBack:" + viewModel.feedback
                else
                    viewModel.reasonSelected
                // For example, reason "Too costly" with feedback "ok" stores "Too costly
                // ExtraFeedBack:ok". The safe call stores nothing if getInstance left the
                // arguments bundle null.
                fragment.arguments?.putString(FEEDBACK_KEY, feedback)
                replaceFragment(fragment)
            }
        }
    }

    private fun setScreenTitle() {
        // The header is posted on the shared event bus: visible, titled with the delete-account
        // string, with a back control.
        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .visibility(true)
                .title(true, AppUtils.getStringValue(R.string.eg_delete_account))
                .back(true)
                .build()
        )
    }

}
