/*
 * Declares an empty final class; it has no fields and no methods.
 */
package ae.quavivik.smiles.addressbook.ui;

public final class AddressUiReserved {
}
