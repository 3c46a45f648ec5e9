/*
 * An empty final class with no fields, methods or state.
 */
package media;

public final class MediaParserCompat {
}
