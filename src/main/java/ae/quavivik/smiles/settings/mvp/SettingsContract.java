package ae.quavivik.smiles.settings.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of SettingsContract$View.
 */
public interface SettingsContract extends ContractViews.Settings {
}
