/*
 * An empty final class that declares nothing and holds no state.
 */
package analytics;

public final class UnderrunCountSupport {
}
