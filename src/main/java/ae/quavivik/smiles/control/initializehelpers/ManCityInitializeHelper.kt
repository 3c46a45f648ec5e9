/*
 * Registers an empty ModuleInitializerInterface implementation with ManCityModuleInitializer,
 * adding no overrides.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.mancity.ManCityModuleInitializer
import ae.quavivik.smiles.mancity.ModuleInitializerInterface

class ManCityInitializeHelper {
    fun initManCityModuleModule() {
        ManCityModuleInitializer.initializeManCityModule(object : ModuleInitializerInterface{

        })
    }
}
