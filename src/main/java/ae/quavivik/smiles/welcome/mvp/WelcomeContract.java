package ae.quavivik.smiles.welcome.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of WelcomeContract$View.
 */
public interface WelcomeContract extends ContractViews.Welcome {
}
