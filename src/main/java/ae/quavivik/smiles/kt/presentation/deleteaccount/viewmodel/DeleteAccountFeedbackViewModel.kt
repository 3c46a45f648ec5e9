/*
 * Holds the state of the delete-account feedback step. At construction it reads a QuestionResponse
 * from the SavedStateHandle and exposes its options as list and its question as feedBackTitle.
 * Option toggles arrive through update, which keeps a running checked count. Typed text arrives
 * through onDescriptionTextChanged. Both paths end in checkContinueButtonStatus, which enables
 * continuing once either input is non-empty. getSelectedReasons then merges both into one list.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel

import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions
import ae.quavivik.smiles.core.models.settings.deleteaccount.QuestionResponse
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAccountFeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Backed by the saved state, so values set here survive process recreation.
     */
    private val _title = savedStateHandle.getLiveData<String>("title")
    val title: MutableLiveData<String> = _title

    private val _list = MutableLiveData<List<DeleteAccountOptions>>()
    var list: MutableLiveData<List<DeleteAccountOptions>> = _list
        private set
    private val _feedBackTitle = MutableLiveData<String>()
    val feedBackTitle: MutableLiveData<String> = _feedBackTitle // question shown above the reasons
    private var descriptionText: String? = null
    private var selectedCount: Int = 0
    private val _isOptionSelected = MutableLiveData<Boolean>()
    private var isOptionSelected: LiveData<Boolean> = _isOptionSelected

    private val _isContinueButtonEnabled = MutableLiveData<Boolean>()
    private val isContinueButtonEnabled: MutableLiveData<Boolean> = _isContinueButtonEnabled

    init {
        // If the key is absent, response is null and both list and feedBackTitle end up null.
        val response = savedStateHandle.get<QuestionResponse>("DeleteAccountFeedbackActivity")
        list.value = response?.additionalInfo
        feedBackTitle.value = response?.question
    }

    private fun checkContinueButtonStatus() {
        // Example: no option checked and text "   " (trimmed to "") gives false; one option
        // checked, or any non-blank text, gives true.
        _isContinueButtonEnabled.value = if (selectedCount > 0 || (descriptionText?.isNotEmpty() == true)) {
            true
        } else false
    }

    /**
     * The count is only right if each toggle is reported exactly once; calls with true, true,
     * false leave it at 1.
     */
    private fun selectedItemCount(isChecked: Boolean) {
        if (isChecked) selectedCount++ else selectedCount--
        _isOptionSelected.value = selectedCount > 0
        checkContinueButtonStatus()
    }

    fun getSelectedReasons(): ArrayList<String> {
        // Checked option values come first, in list order, and the typed text is appended last;
        // with options A checked, B unchecked and text "slow", the result is [A, "slow"].
        val selectedReasons = _list.value?.filter { it.isChecked }?.map { it.value }?.toMutableList()?: mutableListOf()
        if (!TextUtils.isEmpty(descriptionText)) selectedReasons.add(descriptionText!!)
        return selectedReasons as ArrayList<String>
    }

    fun onDescriptionTextChanged(text: CharSequence?) {
        // Trimmed, so text made only of spaces does not enable the continue button.
        descriptionText = text.toString().trim()
        checkContinueButtonStatus() // Check if the continue button should be enabled
    }

    fun update(updatedItem: DeleteAccountOptions) {
        // Matches the stored option by name and copies the flag before the count changes.
        _list.value?.find { it.name == updatedItem.name }?.isChecked = updatedItem.isChecked
        selectedItemCount(updatedItem.isChecked)
    }
}
