/*
 * A final class that declares no members and has no behavior.
 */
package analytics;

public final class CodecNameSupport {
}
