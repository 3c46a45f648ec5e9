/*
 * An empty final class with no fields, methods or state.
 */
package analytics;

public final class NetworkEventSupport {
}
