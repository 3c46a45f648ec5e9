/*
 * Declares a checked exception type that carries no extra state.
 */
package ae.quavivik.smiles.devices.smart_phones;

public class DbISNotReadyException extends Exception {

}
