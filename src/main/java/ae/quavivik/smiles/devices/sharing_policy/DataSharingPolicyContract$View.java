package ae.quavivik.smiles.devices.sharing_policy;

import ae.quavivik.smiles.BaseView;

/**
 * The policy screen needs only what BaseView gives it.
 */
public interface DataSharingPolicyContract$View extends BaseView<DataSharingPolicyContract$Presenter> {
}
