/*
 * Empty class without properties or members; instances carry no data.
 */
package ae.quavivik.smiles.addressbook.ui

class CurrentLocationUiModel
