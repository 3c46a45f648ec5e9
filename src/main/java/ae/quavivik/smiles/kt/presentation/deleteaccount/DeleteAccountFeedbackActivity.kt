/*
 * Shows deletion reasons as a checkable list and passes the chosen ones to a confirmation sheet.
 * onCreate binds the layout to the view model, builds the adapter, then subscribes to the view
 * model's list and title. Each check change in the adapter goes back to the view model through
 * update, and the view model's list is then resubmitted to the adapter. The continue button reads
 * the selected reasons from the view model when tapped and hands them to the sheet.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions
import ae.quavivik.smiles.core.models.settings.deleteaccount.IonCheckedChanged
import ae.quavivik.smiles.databinding.ActivityDeleteAccountFeedbackBinding
import ae.quavivik.smiles.kt.presentation.deleteaccount.adapter.DeleteReasonsAdapter
import ae.quavivik.smiles.kt.presentation.deleteaccount.fragment.DeleteAccountConfirmationSheet
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFeedbackViewModel

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountFeedbackActivity : Hilt_DeleteAccountFeedbackActivity() {
    lateinit var binding: ActivityDeleteAccountFeedbackBinding
    /**
     * Scoped to this activity by viewModels(), so the list and its checked state survive
     * configuration changes until the activity finishes.
     */
    private val viewModel: DeleteAccountFeedbackViewModel by viewModels()
    private lateinit var mAdapter: DeleteReasonsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_delete_account_feedback
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Must run before initObservers, because the list observer calls submitList on mAdapter,
        // which is lateinit and would throw if it were not yet set.
        setupAdapter(binding)

        initObservers()
        initUI()
    }

    private fun initObservers() {
        viewModel.list.observe(this) {
            mAdapter.submitList(it)
        }

        viewModel.title.observe(this) {
            binding.layoutAppBar.toolbarLayout.title = it
        }
    }

    private fun initUI() {
        with(binding) {
            setSupportActionBar(layoutAppBar.toolbar)
            layoutAppBar.toolbar.navigationIcon =
                AppCompatResources.getDrawable(this@DeleteAccountFeedbackActivity, R.drawable.ic_icon_back)

            continueButton.setOnClickListener {
                showBottomSheet()
            }
        }
    }

    private fun setupAdapter(binding: ActivityDeleteAccountFeedbackBinding) {
        mAdapter = DeleteReasonsAdapter(object : IonCheckedChanged {
            override fun onItemCheckedChange(item: DeleteAccountOptions) {
                viewModel.update(item)
            }
        })
        binding.recyclerView.adapter = mAdapter
    }

    private fun showBottomSheet() {
        // Selected reasons are read at tap time, so the sheet gets the checks made up to this tap.
        DeleteAccountConfirmationSheet.newInstance(viewModel.getSelectedReasons()).apply {
            show(supportFragmentManager, DeleteAccountConfirmationSheet::class.java.name)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's back icon arrives as the home item. Finishing returns to the previous
        // screen, and the call still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
