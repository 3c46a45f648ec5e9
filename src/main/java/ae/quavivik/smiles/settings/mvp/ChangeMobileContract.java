package ae.quavivik.smiles.settings.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of ChangeMobileContract$View.
 */
public interface ChangeMobileContract extends ContractViews.ChangeMobile {
}
