/*
 * Callbacks for loyalty programs: add, select, and an overflow button press that also passes its
 * View. They also cover adding a membership and refreshing a program's balance for an account
 * number.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;

import android.view.View;

public interface OnLoyaltyProgramSelectedListener {
    void addLoyaltyProgram(LoyaltyProgram loyaltyProgram);
    void selectLoyaltyProgram(LoyaltyProgram loyaltyProgram);
    void overflowButtonPressed(View v, LoyaltyProgram loyaltyProgram);
    void onAddMembership();
    void refreshBalanceForLoyaltyProgram(LoyaltyProgram loyaltyProgram, String accountNumber);

}
