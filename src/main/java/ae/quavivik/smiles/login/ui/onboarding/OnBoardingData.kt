/*
 * Defines the three onboarding slides, each with a title string, a subtitle string and a drawable.
 * List order is page order. The pager places pages 0 to 2 differently, so reordering these entries
 * changes where each image is placed.
 */
package ae.quavivik.smiles.login.ui.onboarding

import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.model.OnBoarding

val onBoardingData: MutableList<OnBoarding> =
    mutableListOf(
        OnBoarding(
            R.string.on_board_screen_one_title,
            R.string.on_board_screen_one_subtitle,
            R.drawable.onboarding_first,
        ),
        OnBoarding(
            R.string.on_board_screen_two_title,
            R.string.on_board_screen_two_subtitle,
            R.drawable.onboarding_two,
        ),
        OnBoarding(
            R.string.on_board_screen_three_title,
            R.string.on_board_screen_three_subtitle,
            R.drawable.onboarding_three,
        ),
    )
