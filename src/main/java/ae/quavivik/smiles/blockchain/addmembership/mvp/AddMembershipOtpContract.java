package ae.quavivik.smiles.blockchain.addmembership.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of AddMembershipOtpContract$View.
 */
public interface AddMembershipOtpContract extends ContractViews.AddMembershipOtp {
}
