/*
 * A final class that holds no fields and has no methods.
 */
package analytics;

public final class LanguageSupport {
}
