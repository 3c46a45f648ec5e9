/*
 * Holds the DigitalRepository passed in when the policy screen's business object is built.
 */
package ae.quavivik.smiles.devices.sharing_policy;

import ae.quavivik.smiles.data.DigitalRepository;

public class DataSharingPolicyBusiness {

    private DigitalRepository mDigitalRepository;

    public DataSharingPolicyBusiness(DigitalRepository repository) {
        mDigitalRepository = repository;
    }
}
