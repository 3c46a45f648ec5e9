/*
 * Registers an empty implementation of InsuranceInitializerInterface, so the insurance module gets
 * no overrides from this helper.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.insurancenew.InsuranceInitializerInterface
import ae.quavivik.smiles.insurancenew.InsuranceModuleInitializer

class InsuranceInitializeHelper {
    fun initInsuranceModuleModule() {
        InsuranceModuleInitializer.initializeInsuranceModule(object : InsuranceInitializerInterface{

        })
    }
}
