/*
 * Turns Failed and Exception results into an error message on an unbuffered channel plus a dialog
 * flag in a StateFlow; the UI collects error and showDialog and calls dismissDialog to clear the
 * flag.
 */
package ae.quavivik.smiles.ehealth.viewmodel

import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel: ViewModel() {
    private val _error: Channel<String?> = Channel()
    val error = _error.receiveAsFlow()

    private val _showDialog = MutableStateFlow(false)
    val showDialog = _showDialog.asStateFlow()

    fun dismissDialog() {
        _showDialog.value = false
    }

    suspend fun validateAndShowError(resultData: ResultData<*>){
        when(resultData){
            is ResultData.Failed,
            is ResultData.Exception -> {
                val message = when (resultData) {
                    is ResultData.Failed -> resultData.message
                    is ResultData.Exception -> resultData.exception?.message.toString()
                    else -> null
                }

                // The channel is rendezvous, so send suspends until a collector of error takes the
                // message; the dialog flag changes only after that.
                _error.send(message)
                _showDialog.value = message != null
            }
            else -> {  }
        }

    }
}
