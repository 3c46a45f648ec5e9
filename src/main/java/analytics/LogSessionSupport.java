/*
 * An empty final class with no declared members or state.
 */
package analytics;

public final class LogSessionSupport {
}
