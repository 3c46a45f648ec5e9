/*
 * A final class that declares no members and has no behavior.
 */
package media;

public final class MediaParserSupport {
}
