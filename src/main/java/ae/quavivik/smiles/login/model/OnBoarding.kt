/*
 * Groups the three Int values behind one onboarding entry: title, subtitle and resource id.
 */
package ae.quavivik.smiles.login.model

data class OnBoarding(
    val title: Int,
    val subTitle: Int,
    val resourceId: Int
)
