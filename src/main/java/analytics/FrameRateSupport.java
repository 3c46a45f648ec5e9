/*
 * An empty final class with no members beyond an implicit constructor.
 */
package analytics;

public final class FrameRateSupport {
}
