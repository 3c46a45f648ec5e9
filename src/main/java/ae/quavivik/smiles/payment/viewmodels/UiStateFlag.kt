package ae.quavivik.smiles.payment.viewmodels

/**
 * A boolean switch that lives inside a screen state: reading [value] reads the state and writing it
 * updates the state, so screens that watch the state see the change.
 */
class UiStateFlag(
    private val read: () -> Boolean,
    private val write: (Boolean) -> Unit
) {
    var value: Boolean
        get() = read()
        set(show) = write(show)
}
