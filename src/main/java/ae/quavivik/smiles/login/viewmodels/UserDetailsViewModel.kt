/*
 * Holds the state of a registration form for user details and sends the enrollment request built
 * from it. The form fields live as Compose MutableState inside profileData, while the screen
 * outcome, the country list, the sheet flags and the promo info are StateFlows. A submission runs
 * in order: validateEmail, then validateReferralCode when a promo code is entered, then enroll,
 * and loadMegaPromo when the enroll response has its promo flag set. Most network stages assign a
 * fresh UserDetailsUiState, so the new outcome clears whatever outcome was shown before. The init
 * block starts the country load and the promo info load without waiting for either.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.GetConfigInfoItemsUseCase
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsRequest
import ae.quavivik.smiles.core.models.login.enroll.EnrollRequest
import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.model.ProfileData
import ae.quavivik.smiles.login.ui.CountriesListState
import ae.quavivik.smiles.login.ui.PromoDetailsState
import ae.quavivik.smiles.login.ui.userdetail.OnMegaPromoFailure
import ae.quavivik.smiles.login.ui.userdetail.OnMegaPromoSuccess
import ae.quavivik.smiles.login.ui.userdetail.UserDetailsBottomSheetsUiState
import ae.quavivik.smiles.login.ui.userdetail.UserDetailsUiState
import ae.quavivik.smiles.login.usecases.EnrollUseCaseV2
import ae.quavivik.smiles.login.usecases.GetCountriesUseCaseV2
import ae.quavivik.smiles.login.usecases.LoadMegaPromoUseCase
import ae.quavivik.smiles.login.usecases.ReferCodeValidatorUseCase
import ae.quavivik.smiles.login.usecases.ValidateEmailUseCaseV2
import ae.quavivik.smiles.login.utils.containArabicOrEnglish
import ae.quavivik.smiles.login.utils.containSpecialCharacters
import ae.quavivik.smiles.login.utils.containsEmoji
import ae.quavivik.smiles.network.model.ResultData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The provider's members are passed to BaseViewModel, and stringResourceManager, which this class
 * uses but does not declare, comes from that base.
 */
@HiltViewModel
class UserDetailsViewModel @Inject constructor(
    private val getCountriesUseCaseV2: GetCountriesUseCaseV2,
    private val validateEmailUseCaseV2: ValidateEmailUseCaseV2,
    private val referCodeValidatorUseCase: ReferCodeValidatorUseCase,
    private val enrollUseCaseV2: EnrollUseCaseV2,
    private val megaPromoUseCase: LoadMegaPromoUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    baseUseCasesProvider: LoginUseCasesProvider,
    private val configInfoItemsUseCase: GetConfigInfoItemsUseCase,
) : BaseViewModel(
    baseUseCasesProvider.savedStateHandle,
    baseUseCasesProvider.updateWishListUseCase,
    baseUseCasesProvider.analyticsManager,
    baseUseCasesProvider.getLiveChatUseCase,
    baseUseCasesProvider.registerPersonalizationEventUseCase,
    baseUseCasesProvider.registerGamificationEventUseCase,
    baseUseCasesProvider.resourceUseCase,
    baseUseCasesProvider.stringResourceManager,
) {

    /**
     * A whole new UserDetailsUiState is assigned at most stages, so setting loading also clears
     * any earlier error dialog, referral error or mega promo result. Only updatePromoCode changes
     * a single field through copy.
     */
    private val _uiState: MutableStateFlow<UserDetailsUiState> =
        MutableStateFlow(UserDetailsUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Each field of ProfileData is itself a MutableState, and most setters write those inner
     * states in place. updateDateOfBirth is the only setter that replaces the outer value.
     */
    val profileData = mutableStateOf(ProfileData())
    private val _countriesListState = MutableStateFlow(CountriesListState())
    /**
     * The id is kept so that a countries load finishing after setSelectedCountry can still apply
     * the selection. It is compared with Country.iddCode, not countryId.
     */
    private var selectedCountryId: String? = null
    val countriesUiState: StateFlow<CountriesListState> =
        _countriesListState.asStateFlow()

    /**
     * Each setter below copies the current value and changes one flag, so several sheets' flags
     * can be true at once.
     */
    private val _isShowBottomSheet: MutableStateFlow<UserDetailsBottomSheetsUiState> =
        MutableStateFlow(
            UserDetailsBottomSheetsUiState()
        )
    val isShowBottomSheet =
        _isShowBottomSheet.asStateFlow()



    private val _promoInfoListState = MutableStateFlow(PromoDetailsState())
    val promoInfoListState: StateFlow<PromoDetailsState> =
        _promoInfoListState.asStateFlow()

    /**
     * When this is false, enroll sets skipEmailVerification on the request. isEnableEmail exposes
     * the same MutableState object, so a write through either name changes both.
     */
    private val _isEnableEmail = mutableStateOf(true)
    val isEnableEmail: MutableState<Boolean> = _isEnableEmail

    /**
     * Both loads launch their own coroutines, so neither blocks construction and they finish in
     * any order.
     */
    init {
        getCountriesList()
        loadPromoInformationDetails()
    }


    private fun loadPromoInformationDetails() {
        // The load is skipped when data is already present; an error or loading state does not
        // stop a new attempt.
        if (_promoInfoListState.value.data != null) return

        // The state flow values are assigned from this IO coroutine; a MutableStateFlow accepts
        // writes from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            _promoInfoListState.value = PromoDetailsState(isLoading = true)
            val request =
                GetConfigInfoItemsRequest()
            // The info type selects which set of config items the request returns.
            request.infoType = "REFERRAL_AND_PROMO"
            // Success and error each replace the loading state outright, so isLoading returns to
            // its default in both outcomes.
            configInfoItemsUseCase.invoke(request).collectResultData(onSuccess = {
                _promoInfoListState.value = PromoDetailsState(data = it.info)
            }, onError = { message, _ ->
                _promoInfoListState.value = PromoDetailsState(error = message)
            })
        }
    }

    /**
     * The request is built from profileData as it is at the moment of the call. validateEmail and
     * validateReferralCode call this method once their checks pass.
     */
    fun enroll() {
        val request = EnrollRequest()
        profileData.value.let {
            // The names and the email are trimmed. The promo code below is sent untrimmed and is
            // only set when it is not blank.
            request.firstName = it.firstName.value.trim()
            request.lastName = it.lastName.value.trim()
            request.msisdn = sharedPreferencesManager.msisdn
            request.birthDate = it.dateOfBirth.value
            request.email = it.email.value.trim()
            request.gender = mapGenderToCode(it.gender.value)
            if (!it.promoCode.value.isBlank()) request.referralCode = it.promoCode.value
            // With no nationality selected, 0 is sent as the country id.
            request.nationality = it.nationality.value?.countryId ?: 0

            // The flag is set only when email is disabled; otherwise it keeps the request's own
            // default.
            if (!isEnableEmail.value) request.skipEmailVerification = true
            request.lang = sharedPreferencesManager.getAppLanguage()
        }

        // Each emission of the use case replaces _uiState. Emissions that match no branch, such as
        // Logout, leave the last state, which may still be loading.
        viewModelScope.launch {
            enrollUseCaseV2.invoke(
                request
            ).collect { result ->
                when (result) {
                    is ResultData.Loading -> {
                        _uiState.value = UserDetailsUiState(loading = true)
                    }

                    is ResultData.Success -> {
                        // Registration is logged as successful before the body is checked, so a
                        // null body below still counts as logged success.
                        FenraNexHelper.logRegistration(true)
                        val enrollData = result.data
                        if (enrollData != null) {
                            // With the promo flag set, _uiState is left as it is here;
                            // loadMegaPromo assigns the next state.
                            if (enrollData.isPromoFlag) {
                                loadMegaPromo(enrollData)
                            } else {
                                // Without a promo, the enroll response is delivered through
                                // onGetMegaPromoFailure with an empty message, so that field
                                // carries enrollData in this case too.
                                _uiState.value = UserDetailsUiState(
                                    loading = false,
                                    onGetMegaPromoFailure = OnMegaPromoFailure(
                                        message = "",
                                        enrollData = enrollData
                                    )
                                )
                            }
                        } else {
                            // A success with a null body is shown as the network error string.
                            _uiState.value = UserDetailsUiState(
                                loading = false,
                                errorDialog = ErrorDialog(msg = stringResourceManager.getString(R.string.network_error))
                            )
                        }
                    }

                    is ResultData.Exception -> {
                        FenraNexHelper.logRegistration(false)
                        // An exception shows a default ErrorDialog, while Failed below shows the
                        // server's message.
                        _uiState.value = UserDetailsUiState(
                            loading = false,
                            errorDialog = ErrorDialog()
                        )
                    }

                    is ResultData.Failed -> {
                        FenraNexHelper.logRegistration(false)
                        _uiState.value = UserDetailsUiState(
                            loading = false,
                            errorDialog = ErrorDialog(msg = result.message)
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Every outcome after loading carries the enrollData passed in. Only Success adds
     * megaPromoData, and only Failed passes a message; Exception and Logout pass null.
     */
    private fun loadMegaPromo(enrollData: EnrollResponse) {
        viewModelScope.launch {
            megaPromoUseCase.invoke().collect { result ->
                when (result) {
                    is ResultData.Loading -> {
                        _uiState.value = UserDetailsUiState(loading = true)
                    }

                    is ResultData.Success -> {
                        _uiState.value = UserDetailsUiState(
                            loading = false,
                            onGetMegaPromoSuccess = OnMegaPromoSuccess(
                                enrollData = enrollData,
                                megaPromoData = result.data
                            )
                        )
                    }

                    is ResultData.Failed -> {
                        _uiState.value = UserDetailsUiState(
                            loading = false,
                            onGetMegaPromoFailure = OnMegaPromoFailure(
                                message = result.message,
                                enrollData = enrollData
                            )
                        )
                    }

                    is ResultData.Exception -> {
                        _uiState.value = UserDetailsUiState(
                            loading = false,
                            onGetMegaPromoFailure = OnMegaPromoFailure(message = null, enrollData = enrollData)
                        )
                    }

                    is ResultData.Logout -> {
                        _uiState.value = UserDetailsUiState(
                            loading = false,
                            onGetMegaPromoFailure = OnMegaPromoFailure(message = null, enrollData = enrollData)
                        )
                    }
                }
            }
        }
    }

    // Maps the localized gender label to the code expected by the enroll request.
    private fun mapGenderToCode(selectedGender: String): String {
        // The label is compared with the strings as stringResourceManager resolves them now. A
        // label that matches none of the three, for example one stored under another app language,
        // maps to an empty code.
        return when (selectedGender) {
            stringResourceManager.getString(R.string.gender_male) -> "M"
            stringResourceManager.getString(R.string.gender_female) -> "F"
            stringResourceManager.getString(R.string.not_say_gender) -> "P"
            else -> ""
        }
    }

    /**
     * The result of the email check is not inspected beyond Loading. Success, Failed and Exception
     * all go on to the referral check or to enroll, and this happens once for each such emission.
     */
    fun validateEmail(email: String) {
        viewModelScope.launch {
            validateEmailUseCaseV2.invoke(email).collect {
                if (it is ResultData.Loading) {
                    _uiState.value = UserDetailsUiState(loading = true)
                } else {
                    val code = profileData.value.promoCode.value
                    // A blank promo code skips the referral check and enrolls at once.
                    if (code.isNotBlank()) validateReferralCode(code) else enroll()
                }
            }
        }
    }

    /**
     * In onInvalidReferralCode, null means no error and an empty string means an error with no
     * text to show.
     */
    private fun validateReferralCode(referCode: String) {
        viewModelScope.launch {
            referCodeValidatorUseCase.invoke(
                referCode
            ).collect {
                when (it) {
                    is ResultData.Loading -> {
                        _uiState.value = UserDetailsUiState(loading = true)
                    }

                    is ResultData.Success -> {
                        // A success whose body is marked valid goes on to enroll(). An invalid or
                        // null body shows the referral error with an empty message.
                        it.data?.let { response ->
                            if (response.validFlag == true) {
                                enroll()
                            } else {
                                _uiState.value =
                                    UserDetailsUiState(loading = false, onInvalidReferralCode = "")
                            }
                        } ?: run {
                            _uiState.value =
                                UserDetailsUiState(loading = false, onInvalidReferralCode = "")
                        }
                    }

                    is ResultData.Failed -> {
                        // Failed is the only branch that shows the server's text as the referral
                        // error.
                        _uiState.value = UserDetailsUiState(
                            loading = false,
                            onInvalidReferralCode = it.message
                        )
                    }

                    is ResultData.Exception -> {
                        _uiState.value =
                            UserDetailsUiState(loading = false, onInvalidReferralCode = "")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The method is public and can be called again. Loading is set through copy, so the previous
     * list stays visible while the new one loads.
     */
    fun getCountriesList() {
        viewModelScope.launch {
            _countriesListState.update { it.copy(isLoading = true) }
            // isCountryUpdated becomes true only when a list arrived and a country id had been
            // selected. A list with no id, or a null list, reaches the second update, which makes
            // sure loading ends in both cases.
            getCountriesUseCaseV2.invoke().collectResultData(onSuccess = {
                var isCountryUpdated = false
                it?.let { countryList ->
                    _countriesListState.update {
                        it.copy(
                            data = countryList,
                            isLoading = false
                        )
                    }
                    selectedCountryId?.let { id ->
                        val country = countryList.firstOrNull { country ->
                            country?.iddCode == id
                        }
                        updateSelectedCountry(country)
                        isCountryUpdated = true
                    }
                }
                if (!isCountryUpdated) {
                    _countriesListState.update {
                        it.copy(isLoading = false)
                    }
                }
            }, onError = { _, _ ->
                _countriesListState.update { it.copy(isLoading = false) }
            })
        }
    }

    /**
     * The whole state is replaced, so loading, the referral error and any mega promo result are
     * cleared as well as the dialog.
     */
    fun resetDialogState() {
        _uiState.value = UserDetailsUiState(errorDialog = null)
    }

    /**
     * The id is matched against iddCode, as getCountriesList() does. A list that loaded before the
     * id arrived (the load starts when this view model is made) takes the selection here; a later
     * load applies it there.
     */
    fun setSelectedCountry(countryId: String) {
        selectedCountryId = countryId
        // When the list has not loaded yet or nothing matches, the nationality is left as it was.
        updateSelectedCountry(_countriesListState.value.data?.firstOrNull { it.iddCode == countryId })
    }

    fun updateCountriesBottomSheet(isShowBottomSheet: Boolean) {
        _isShowBottomSheet.update {
            it.copy(
                showCountriesSheet = isShowBottomSheet
            )
        }
    }

    fun updateDOBDialogState(show: Boolean) {
        _isShowBottomSheet.update {
            it.copy(
                showDatePicker = show
            )
        }
    }

    /**
     * copy makes a new ProfileData that shares the other fields' MutableState objects. Only the
     * four date fields get new state instances, and readers of the old instances do not see the
     * change.
     */
    fun updateDateOfBirth(dob: String?, day: Int?, month: Int?, year: Int?) {
        val prevState = profileData.value
        profileData.value = prevState.copy(
            dateOfBirth = mutableStateOf(dob),
            day = mutableStateOf(day),
            month = mutableStateOf(month),
            year = mutableStateOf(year)
        )
    }

    /**
     * The email is stored as typed, with no check; enroll trims it later.
     */
    fun updateEmail(name: String) {
        profileData.value.email.value = name
    }

    fun updateEthnicitySheet(show: Boolean) {
        _isShowBottomSheet.update {
            it.copy(
                showEthnicitySheet = show
            )
        }
    }

    /**
     * The text is always stored. The valid flag is false only for non-empty input that contains an
     * emoji or a special character, or that lacks Arabic or English letters. Empty input counts as
     * valid whatever the checks return.
     */
    fun updateFirstName(name: String) {
        val isContainEmoji = name.containsEmoji()
        val isContainSpecialCharacter = name.containSpecialCharacters()
        val isContainArabicOrEnglish = name.containArabicOrEnglish()

        if (isContainEmoji || isContainSpecialCharacter || !isContainArabicOrEnglish) {
            if (name.isNotEmpty()) {
                profileData.value.firstName.value = name
                profileData.value.firstNameValid.value = false
            } else {
                profileData.value.firstNameValid.value = true
                profileData.value.firstName.value = name
            }

        } else {
            profileData.value.firstName.value = name
            profileData.value.firstNameValid.value = true
        }
    }

    fun updateGenderSheet(show: Boolean) {
        _isShowBottomSheet.update {
            it.copy(
                showGenderSheet = show
            )
        }
    }

    /**
     * Follows the same rules as updateFirstName, applied to the last-name fields.
     */
    fun updateLastName(name: String) {
        val isContainEmoji = name.containsEmoji()
        val isContainSpecialCharacter = name.containSpecialCharacters()
        val isContainArabicOrEnglish = name.containArabicOrEnglish()

        if (isContainEmoji || isContainSpecialCharacter || !isContainArabicOrEnglish) {
            if (name.isNotEmpty()) {
                profileData.value.lastName.value = name
                profileData.value.lastNameValid.value = false
            } else {
                profileData.value.lastNameValid.value = true
                profileData.value.lastName.value = name
            }
        } else {
            profileData.value.lastName.value = name
            profileData.value.lastNameValid.value = true
        }
    }

    /**
     * Clearing onInvalidReferralCode through copy hides the referral error and keeps the rest of
     * the state, including loading.
     */
    fun updatePromoCode(name: String) {
        profileData.value.promoCode.value = name
        _uiState.update {
            it.copy(
                onInvalidReferralCode = null
            )
        }
    }

    fun updatePromoCodeSheet(show: Boolean) {
        _isShowBottomSheet.update {
            it.copy(
                showPromoCodeSheet = show
            )
        }
    }

    /**
     * A null country is ignored, so the previous nationality stays selected.
     */
    fun updateSelectedCountry(country: Country?) {
        country?.let {
            profileData.value.nationality.value = it
        }
    }

    /**
     * Writes the same state object that isEnableEmail exposes, which enroll reads when it builds
     * the request.
     */
    fun updatesEnableEmail(isEnable: Boolean) {
        _isEnableEmail.value = isEnable
    }
}
