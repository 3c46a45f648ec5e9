/*
 * An empty type that is passed to InsuranceModuleInitializer.
 */
package ae.quavivik.smiles.insurancenew

interface InsuranceInitializerInterface
