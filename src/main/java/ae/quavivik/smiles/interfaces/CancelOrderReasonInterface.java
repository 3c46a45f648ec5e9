/*
 * Callback that receives the selected cancellation reason as text.
 */
package ae.quavivik.smiles.interfaces;

public interface CancelOrderReasonInterface {
    void onReasonSelected(String reason);
}
