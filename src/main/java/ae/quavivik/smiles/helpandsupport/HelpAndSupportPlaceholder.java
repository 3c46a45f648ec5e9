/*
 * Empty final class with no members; it declares nothing that other code can call.
 */
package ae.quavivik.smiles.helpandsupport;

final public class HelpAndSupportPlaceholder {
}
