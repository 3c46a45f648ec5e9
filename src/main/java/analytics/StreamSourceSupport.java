/*
 * A final class with no fields or methods of its own.
 */
package analytics;

public final class StreamSourceSupport {
}
