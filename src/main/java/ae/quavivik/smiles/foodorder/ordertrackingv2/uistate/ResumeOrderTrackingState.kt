/*
 * Holds the state of a resume-order request: loading, error and success flags plus the resume
 * response.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.uistate

import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse

/**
 * The defaults give the idle state, with every flag false and no response.
 */
data class ResumeOrderTrackingState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSuccess: Boolean = false,
    val orderResumeResponse: OrderResumeResponse? = null,
)
