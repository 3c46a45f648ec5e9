/*
 * Supplies the upgrade button's URL: a fixed AppGallery address on HMS builds, otherwise the
 * updateURL preference written by SplashViewModel.setAppUpdateUrl.
 */
package ae.quavivik.smiles.kt.presentation.splash.viewmodels

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import org.norvevik.g.utils.GlobalEnvSetting
import javax.inject.Inject

@HiltViewModel
class UpdateViewModel @Inject constructor() : ViewModel(){

    /**
     * A getter, so the preference is read again on every access.
     */
    val updateUrl: String
        get() = if(GlobalEnvSetting.isHms()){
            "https://appgallery.huawei.com/#/app/APPGALLERY_APP_ID"
        } else SharedPreferencesManager.getInstance().updateURL

}
