/*
 * Declares a final class with no fields or methods of its own.
 */
package ae.quavivik.smiles.settings;

public final class SettingsHelper {
}
