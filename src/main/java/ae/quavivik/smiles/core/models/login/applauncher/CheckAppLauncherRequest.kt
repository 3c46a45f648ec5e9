package ae.quavivik.smiles.core.models.login.applauncher

import ae.quavivik.smiles.core.models.base.BaseRequest

/**
 *This class represents App Launcher Request Model
 **/
class CheckAppLauncherRequest : BaseRequest()
