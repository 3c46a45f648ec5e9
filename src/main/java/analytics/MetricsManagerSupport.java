/*
 * An empty final class that declares no members and holds nothing.
 */
package analytics;

public final class MetricsManagerSupport {
}
