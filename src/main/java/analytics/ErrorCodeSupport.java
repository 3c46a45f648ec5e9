/*
 * An empty final class with no fields or methods at all.
 */
package analytics;

public final class ErrorCodeSupport {
}
