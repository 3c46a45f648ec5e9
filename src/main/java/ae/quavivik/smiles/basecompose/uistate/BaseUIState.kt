package ae.quavivik.smiles.basecompose.uistate

/**
 * The flags every screen and section state shares. Subclasses are data classes that override the
 * flags they carry and pass them up here.
 */
open class BaseUIState(
    open val isLoading: Boolean = false,
    open val hasError: Boolean = false,
    open val onError: Throwable? = null,
)
