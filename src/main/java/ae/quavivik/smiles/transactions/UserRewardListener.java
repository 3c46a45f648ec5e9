/*
 * Callbacks through which the fragment hands its host the reward detail from each history
 * response, or reports a failed request.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.core.models.settings.gettransactionshistory.UserRewardDetail;

public interface UserRewardListener {
    void setUserRewardDetail(UserRewardDetail userRewardDetail);

    void onUserRewardDetailAPIFailed();
}
