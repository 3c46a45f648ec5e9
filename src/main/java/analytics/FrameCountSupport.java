/*
 * A final class that declares nothing and keeps no state.
 */
package analytics;

public final class FrameCountSupport {
}
