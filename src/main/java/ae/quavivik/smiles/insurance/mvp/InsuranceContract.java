package ae.quavivik.smiles.insurance.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of InsuranceContract$View.
 */
public interface InsuranceContract extends ContractViews.Insurance {
}
