/*
 * Single callback fired when continue is chosen on the subscription eligibility step.
 */
package ae.quavivik.smiles.interfaces;

public interface BogoSubscriptionEligiblityListener {
    void onBogoSubsContinueClicked();
}
