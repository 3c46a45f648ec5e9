/*
 * Loads the account cancellation details, shows the first question's text and its additional info
 * list, and then opens the feedback screen. onCreate binds the layout, attaches the adapter and
 * subscribes to accountCancellationDetails. The Loading, Success, Failed, Exception and Logout
 * states of that data drive a progress dialog, the content, an error view or logout. The delete
 * button uses whatever getAccountCancellation returns when tapped, so it does nothing while that
 * result is null.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.ActivityDeleteAccountFirstBinding
import ae.quavivik.smiles.kt.presentation.deleteaccount.adapter.DeleteFirstAdapter
import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFirstViewModel
import ae.quavivik.smiles.network.model.ResultData

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountFistActivity : Hilt_DeleteAccountFistActivity() {

    private val viewModel: DeleteAccountFirstViewModel by viewModels()
    private val mAdapter = DeleteFirstAdapter()
    lateinit var binding: ActivityDeleteAccountFirstBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_delete_account_first
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.recyclerView.adapter = mAdapter

        observerAPIResponse()
        initUI()
    }

    private fun initUI() {
        with(binding) {
            setSupportActionBar(layoutAppBar.toolbar)
            layoutAppBar.toolbar.navigationIcon =
                AppCompatResources.getDrawable(this@DeleteAccountFistActivity, R.drawable.ic_icon_back)

            btnDeleteAccount.setOnClickListener {
                // The activity qualifier is needed because inside with(binding) a bare viewModel
                // resolves to the binding's property. A null result ignores the tap; otherwise the
                // title (empty if null) and only the first feedback entry are passed as extras.
                this@DeleteAccountFistActivity.viewModel.getAccountCancellation()?.let {
                    val intent = Intent(this@DeleteAccountFistActivity, DeleteAccountFeedbackActivity::class.java)
                    intent.putExtra("title", it.title ?: "")
                    intent.putExtra("DeleteAccountFeedbackActivity", it.feedback?.firstOrNull())
                    startActivity(intent)
                }
            }
        }
    }

    private fun observerAPIResponse() {
        viewModel.accountCancellationDetails.observe(this) { data ->
            if (data is ResultData.Loading)
                showProgressDialog()
            else {
                hideProgressDialog()
                when (data) {
                    is ResultData.Success -> {
                        binding.layoutAppBar.toolbarLayout.title = data.data?.title
                        data.data?.questions?.firstOrNull()?.let { response ->
                            binding.tvTitle.text = response.question
                            binding.tvDescription.text = response.description
                        }

                        // If questions or additionalInfo is missing, this is null, and null is
                        // still submitted to the adapter.
                        val list = data.data?.questions?.firstOrNull()?.additionalInfo
                        mAdapter.submitList(list)
                    }
                    is ResultData.Logout -> logout()
                    is ResultData.Failed -> {
                        // A Failed result with a null message shows no error and leaves the list
                        // visible.
                        data.message?.apply(::onShowError)
                    }
                    is ResultData.Exception -> {
                        onShowError(getGenericErrorMessage())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Swaps the list for the empty layout before the dialog appears, so the screen behind the
     * dialog shows the empty state instead of the list.
     */
    private fun onShowError(message: String) {
        binding.recyclerView.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        showErrorDialog(message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
