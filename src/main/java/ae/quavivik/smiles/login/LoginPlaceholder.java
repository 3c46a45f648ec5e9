/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ae.quavivik.smiles.login;

public final class LoginPlaceholder {
}
