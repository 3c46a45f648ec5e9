/*
 * Request with no fields of its own beyond what BaseRequest supplies.
 */
package ae.quavivik.smiles.core.models.cbd.getusercbddetails

import ae.quavivik.smiles.core.models.base.BaseRequest

class UserCBDDetailsRequest : BaseRequest()
