/*
 * Single callback signaling that the cancel-order feedback screen was dismissed.
 */
package ae.quavivik.smiles.interfaces;

public interface CancelOrderFeedbackListener {
    void onFeedbackScreenDismiss();
}
