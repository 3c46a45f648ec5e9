/*
 * Request with no fields of its own; anything it sends comes from BaseRequest.
 */
package ae.quavivik.smiles.core.models.mamba.mambaregistration

import ae.quavivik.smiles.core.models.base.BaseRequest

class MambaRegistrationRequest() : BaseRequest() {}
