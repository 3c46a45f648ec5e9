package ae.quavivik.smiles.devices.sharing_policy;

import ae.quavivik.smiles.BasePresenter;

/**
 * The presenter contract adds no members beyond BasePresenter.
 */
public interface DataSharingPolicyContract$Presenter extends BasePresenter {
}
