/*
 * Final class that declares no fields, constructors or methods.
 */
package app.util.empty;

public final class EmptyHolder {
}
