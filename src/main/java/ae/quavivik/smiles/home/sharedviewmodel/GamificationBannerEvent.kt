/*
 * Declares the events a gamification banner can emit; spin-wheel click is the only one.
 */
package ae.quavivik.smiles.home.sharedviewmodel

sealed interface GamificationBannerEvent {
    object onSpinWheelClicked: GamificationBannerEvent
}
