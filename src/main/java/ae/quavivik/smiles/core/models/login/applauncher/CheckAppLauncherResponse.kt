package ae.quavivik.smiles.core.models.login.applauncher

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *This class represents App Launcher Response Model
 * @property currentIcon AppLauncher
 **/
class CheckAppLauncherResponse(
    @SerializedName("currentIcon")
    @Expose
    val currentIcon: AppLauncher? = null,
): BaseResponse()
