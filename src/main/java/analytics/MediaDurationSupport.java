/*
 * A final class with no fields, methods or behavior.
 */
package analytics;

public final class MediaDurationSupport {
}
