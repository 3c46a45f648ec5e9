/*
 * Provides an injectable use case that gets an invite-friends code from the data repository and
 * returns it as a Flow of ResultData.
 */
package ae.quavivik.smiles.mancity.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.mancity.InviteFriendsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MCInviteFriendsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /**
     * The given BaseRequest goes to the repository unchanged, and the call is handed to
     * provideFlowResultData as a lambda rather than made here.
     */
    suspend fun getManCityInviteFriendsCode(inviteFriendsCode: BaseRequest): Flow<ResultData<InviteFriendsResponse>> =

        provideFlowResultData(dataSourceFetcher = {
            dataRepository.getInviteFriendsCode(inviteFriendsCode)
        })

}
