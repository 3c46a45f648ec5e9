/*
 * A final class with no fields or methods and no behavior.
 */
package analytics;

public final class PlaybackMetricsSupport {
}
