/*
 * Shared empty callback for parameters that require a handler but need no behavior.
 */
package ae.quavivik.smiles.login.sections

internal val noOpAction: () -> Unit = {}
