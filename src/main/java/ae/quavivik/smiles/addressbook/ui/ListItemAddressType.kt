/*
 * Two kinds of address list row: normal, and manage-address.
 */
package ae.quavivik.smiles.addressbook.ui

enum class ListItemAddressType {
    Normal,
    ManageAddress
}
