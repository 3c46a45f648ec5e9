/*
 * Supplies the home module with its birthday gifts screen, profile editing screen and birthday
 * dialog. It does so by registering one implementation of HomeModuleInitializerInterface with
 * HomeModuleInitializer, and each call builds a new Intent or dialog.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.birthday.HappyBirthdayDialogFragment
import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftResponse
import ae.quavivik.smiles.home.HomeModuleInitializer
import ae.quavivik.smiles.home.HomeModuleInitializerInterface
import ae.quavivik.smiles.kt.presentation.editprofile.EditProfileActivity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.DialogFragment

class HomeInitializeHelper {
    fun initHomeModule(){
        HomeModuleInitializer.initializeHomeModule(object : HomeModuleInitializerInterface{
            override fun getBirthDayGiftsActivity(context: Context): Intent {
               // Resolved by class name through screen, whereas the profile screen below refers to
               // its class directly.
               return screen(context, "ae.quavivik.smiles.birthday.BirthDayGiftsActivity")
            }

            override fun getEditProfileActivity(context: Context): Intent {
                return Intent(context, EditProfileActivity::class.java)
            }

            override fun getHappyBirthdayDialogFragment(
                birthdayGiftResponse: BirthdayGiftResponse,
                onPositive: View.OnClickListener,
                onNegative: View.OnClickListener
            ): DialogFragment {
              // Passes the gift response and both click listeners to the dialog's factory
              // unchanged, in that order.
              return HappyBirthdayDialogFragment.newInstance(birthdayGiftResponse,onPositive,onNegative)
            }
        })
    }
}
