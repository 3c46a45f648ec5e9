/*
 * Defines a fixed set of three gender constants: MALE, FEMALE and NON_PREFER.
 */
package ae.quavivik.smiles.login.sections

enum class Genders {
    MALE, FEMALE, NON_PREFER
}
