/*
 * Declares what the home module needs from its host: Intents for the edit-profile and
 * birthday-gifts screens, and a birthday dialog built from a gift response with positive and
 * negative click handlers.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftResponse
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment

interface HomeModuleInitializerInterface {

    fun getEditProfileActivity(context: Context): Intent

    fun getHappyBirthdayDialogFragment(
        birthdayGiftResponse: BirthdayGiftResponse,
        onPositive: View.OnClickListener,
        onNegative: View.OnClickListener
    ): DialogFragment

    fun getBirthDayGiftsActivity(context: Context):Intent
}
