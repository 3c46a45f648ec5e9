/*
 * Empty contract that ManCityModuleInitializer accepts and keeps when initialized.
 */
package ae.quavivik.smiles.mancity

interface ModuleInitializerInterface {
}
