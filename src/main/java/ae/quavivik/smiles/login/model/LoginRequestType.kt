/*
 * A login request is either a phone login carrying a country code and prefixed number, or one of
 * three payload-free kinds.
 */
package ae.quavivik.smiles.login.model

sealed class LoginRequestType {
    data class Normal(val selectedCountryCode: String, val phoneWithPrefix: String) :
        LoginRequestType()

    object TouchIdFlag : LoginRequestType()
    object GuestFlag : LoginRequestType()
    object None : LoginRequestType()
}
