/*
 * Registers the device location when no stored mambaId exists, then updates that location, with
 * the outcome returned as a Flow of ResultData. registerAndUpdate checks SharedPreferencesManager
 * first. If no id is stored, it calls MambaRegistrationUseCase with the coordinates and saves the
 * returned mambaId and locationId. It stops early with a Failed or Exception result when
 * registration does not succeed. Otherwise it runs the private updateLocation flow and re-emits
 * each of its results. Both flows run on Dispatchers.IO and turn thrown exceptions into
 * ResultData.Exception.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.R
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.norvevik.g.maps.model.LatLng

class RegisterAndUpdateMambaUseCase @Inject constructor(
    val dataRepository: DataRepository,
    private val sharedPreferences: SharedPreferencesManager,
    private val mambaRegistrationUseCase: MambaRegistrationUseCase,
    private val stringResourceManager: StringResourceManager
) {

    private suspend fun updateLocation(latLng: LatLng): Flow<ResultData<UpdateLocationResponse>> {
        return flow {
            try {
                val updateLocationRequest = UpdateLocationRequest(
                ).apply {
                    // Coordinates are written through the safe call, so if the request has no
                    // userInfo the request is sent without them.
                    userInfo?.latitude = latLng.latitude.toString()
                    userInfo?.longitude = latLng.longitude.toString()
                }
                val response = dataRepository.updateLocation(updateLocationRequest)
                // A null responseMessage is the only success signal; any message text, even empty,
                // becomes a Failed result carrying it.
                if (response.responseMessage == null) {
                    emit(ResultData.Success(response))
                } else {
                    emit(ResultData.Failed(message = response.responseMessage))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }


    suspend fun registerAndUpdate(latLng: LatLng): Flow<ResultData<UpdateLocationResponse>> {
        return flow {
            try {
                // An already stored id skips registration and goes straight to the location
                // update.
                if (sharedPreferences.mambaId.isEmpty()) {
                    val request =
                        MambaRegistrationRequest()
                            .apply {
                                userInfo?.latitude = latLng.latitude.toString()
                                userInfo?.longitude = latLng.longitude.toString()
                            }

                    val registrationResult = mambaRegistrationUseCase.mambaRegistration(request)

                    when (registrationResult) {
                        is ResultData.Success -> {
                            val registrationResponse =
                                registrationResult.data
                            // A missing response, userInfo or id stores an empty string, so the
                            // next call registers again, while this call still continues to the
                            // location update.
                            val mambaId: String? = registrationResponse?.userInfo?.mambaId ?: ""
                            sharedPreferences.mambaId = mambaId ?: ""
                            // locationId is overwritten only when the response carries one;
                            // otherwise the previously stored value stays.
                            registrationResponse?.userInfo?.locationId?.let {
                                sharedPreferences.locationId = it
                            }
                        }

                        is ResultData.Failed -> {
                            emit(ResultData.Failed(message = registrationResult.message))
                            // Ending the flow here means no location update is attempted after a
                            // failed registration.
                            return@flow
                        }

                        is ResultData.Exception -> {
                            emit(ResultData.Exception(registrationResult.exception))
                            return@flow
                        }

                        else -> {
                            // Any other ResultData variant from registration is reported as a
                            // generic localized failure.
                            emit(ResultData.Failed(message = stringResourceManager.getString(R.string.try_again_later)))
                            return@flow
                        }
                    }
                }

                // Collecting inside this flow forwards every emission of the inner flow, which
                // already converts its own exceptions.
                updateLocation(latLng).collect {
                    emit(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }

}
