package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

// Default content type for lazy list items: no type for any item.
object BogoOffersItemsDefault1 : (Any?) -> Any? { override fun invoke(p1: Any?): Any? = null }
