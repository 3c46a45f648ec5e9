/*
 * Lists the profile states that LoginUiState.profileStatusForNavigation can hold, defaulting to
 * NONE.
 */
package ae.quavivik.smiles.login.ui.login

enum class ProfileStatusType{
    NONE, HOME, ENROLL, NON_ETISALAT
}
