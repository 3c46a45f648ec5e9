package ae.quavivik.smiles.settings.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of ChangeEmailContract$View.
 */
public interface ChangeEmailContract extends ContractViews.ChangeEmail {
}
