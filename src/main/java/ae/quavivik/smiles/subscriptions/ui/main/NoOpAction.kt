package ae.quavivik.smiles.subscriptions.ui.main

// Action that does nothing
internal object NoOpAction : () -> Unit {
    /**
     * A single shared instance for any () -> Unit callback that should ignore calls.
     */
    override fun invoke() {}
}
