/*
 * Declares an empty final class with no fields or methods.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

public final class UnusedPlaceholder {}
