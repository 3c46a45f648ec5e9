package ae.quavivik.smiles.insurancenew.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository

class GetInsuranceDetailsUseCase (
    private val dataRepository: DataRepository
) {

}
