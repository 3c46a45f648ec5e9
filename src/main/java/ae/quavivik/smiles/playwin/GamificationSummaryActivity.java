/*
 * Base activity for screens that let the user share a gamification item and then report the share.
 * openShareActivity stores the item id, type, bonus text and puzzle status, then starts
 * ShareActivity with request code 130. On RESULT_OK for that code, and only with gamification
 * enabled in preferences, onActivityResult builds a RegisterEventRequest and passes it to
 * registerEvent, which subclasses override to send it. A subclass reports back via
 * onRegisterEventSuccess, which calls eventRegistered and shows the success dialog. The item
 * fields are kept in the instance-state bundle so the result can still be matched after
 * recreation.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class GamificationSummaryActivity extends BaseActivity {
    /**
     * Protected so that subclasses can set it; when non-empty it is sent as the achievementId
     * entry.
     */
    protected String achievementId;
    private String itemId;
    private String itemType;
    private List<AdditionalInfo> params;
    /**
     * sharingBonus, shareRewardsType and isNumber are read only by the numeric branch of the
     * success dialog.
     */
    private int sharingBonus;
    private String sharingBonusString;
    private String shareRewardsType;
    /**
     * -1 means no puzzle status; any other value is sent, and only for puzzle items.
     */
    private int status = -1;
    private boolean isNumber = false;


    /**
     * Empty hook: a subclass overrides it to send the request and then calls
     * onRegisterEventSuccess or onRegisterEventFailure.
     */
    protected void registerEvent(RegisterEventRequest registerEventRequest) {
    }


    /**
     * Hook run after a successful registration, with the stored item type.
     */
    public void eventRegistered(String itemType) {

    }

    /**
     * Builds the extra info in a fixed order: itemId first, then params, then shareType,
     * achievementId and status when each is present. Example: a puzzle shared with shareType 2,
     * status 1 and no achievement gives event type 3 with entries itemId, shareType "2" and status
     * "1".
     */
    private void onRegisterEvent(int shareType) {
        RegisterEventRequest registerEventRequest = new RegisterEventRequest();
        List<AdditionalInfo> additionalInfoList = new ArrayList<>();
        AdditionalInfo itemIdInfo = new AdditionalInfo();
        itemIdInfo.setName("itemId");
        itemIdInfo.setValue(itemId);
        additionalInfoList.add(itemIdInfo);
        // itemType has to be set beforehand by openShareActivity or by restored state. A type
        // outside these five cases leaves the event type unset on the request.
        switch (itemType) {
            case "notification":
                registerEventRequest.setEventType(6);
                break;
            case "offer":
                registerEventRequest.setEventType(8);
                break;
            case "special raffle":
                registerEventRequest.setEventType(5);
                break;
            case "puzzle":
                registerEventRequest.setEventType(3);
                break;
            case "badge":
                registerEventRequest.setEventType(1);
                break;
        }
        if (params != null && params.size() > 0)
            additionalInfoList.addAll(params);
        // -1 is the default from onActivityResult when ShareActivity returned no shareType.
        if (shareType != -1) {
            AdditionalInfo achievementInfo = new AdditionalInfo();
            achievementInfo.setName("shareType");
            achievementInfo.setValue(String.valueOf(shareType));
            additionalInfoList.add(achievementInfo);
        }
        if (achievementId != null && !achievementId.isEmpty()) {
            AdditionalInfo achievementInfo = new AdditionalInfo();
            achievementInfo.setName("achievementId");
            achievementInfo.setValue(String.valueOf(achievementId));
            additionalInfoList.add(achievementInfo);
        }
        // This match ignores case, unlike the switch above, so for "Puzzle" the status is added
        // but no event type is set.
        if (itemType.equalsIgnoreCase("puzzle") && status != -1) {
            AdditionalInfo achievementInfo = new AdditionalInfo();
            achievementInfo.setName("status");
            achievementInfo.setValue(String.valueOf(status));
            additionalInfoList.add(achievementInfo);
        }
        registerEventRequest.setAdditionalInfo(additionalInfoList);
        registerEvent(registerEventRequest);
    }

    /**
     * The dialog comes after the hook, so a subclass can update its own state first.
     */
    public void onRegisterEventSuccess() {
        eventRegistered(itemType);
        showShareSuccessDialog();
    }

    public void onRegisterEventFailure(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 130 matches the request code used by openShareActivity; results with other codes
                // are ignored here.
                case 130:
                    int shareType = data.getIntExtra("shareType", -1);
                    // With gamification turned off, a share is not registered and no success
                    // dialog appears.
                    if (SharedPreferencesManager.getInstance().isGamificationEnabled()) {
                        onRegisterEvent(shareType);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only itemId, itemType, the bonus text and status are saved, so the numeric dialog fields
        // return to their defaults after recreation.
        outState.putString("gamificationItemId", itemId);
        outState.putString("gamificationItemType", itemType);
        outState.putString("gamificationSharingBonusString", sharingBonusString);
        outState.putInt("gamificationStatus", status);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Missing keys give null strings and a status of -1.
        itemId = savedInstanceState.getString("gamificationItemId");
        itemType = savedInstanceState.getString("gamificationItemType");
        sharingBonusString = savedInstanceState.getString("gamificationSharingBonusString");
        status = savedInstanceState.getInt("gamificationStatus", -1);
    }

    /**
     * Resets the numeric dialog fields so that the success dialog shows the bonus text.
     */
    public void openShareActivity(boolean showAlignedMessage, String offerShareRewards, String itemID, String itemType, String shareMessage, boolean isRedeemFlag, int puzzleStatus) {
        this.sharingBonusString = offerShareRewards;
        this.itemId = itemID;
        this.itemType = itemType;
        this.status = puzzleStatus;
        isNumber = false;
        shareRewardsType = null;

        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("SHOW_SAVED_FLAG", showAlignedMessage);
        intent.putExtra("SHARING_BONUS_KEY", offerShareRewards);
        intent.putExtra("REDEEM_FLAG_KEY", isRedeemFlag);
        intent.putExtra("IMAGE_URL_KEY", shareMessage);
        intent.putExtra("TRANSACTION_ID_KEY", itemID);
        intent.putExtra("OFFER_TYPE_KEY", itemType);
        // The share message extra is always this fixed string resource; the shareMessage argument
        // is sent under IMAGE_URL_KEY instead.
        intent.putExtra("SHARE_MESSAGE_KEY", getString(R.string.share_your_victory_and_get_rewarded));
        intent.putExtra("GAMIFICATIN_FLAG", true);
        // The result comes back through onActivityResult under code 130.
        startActivityForResult(intent, 130);
    }


    public void showShareSuccessDialog() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The numeric branch shows sharingBonus with shareRewardsType; the other branch shows the
        // bonus text.
        if (isNumber) {
            ShareSuccessDialogFragment shareSuccessDialogFragment = ShareSuccessDialogFragment.newInstanceWithNumber(sharingBonus,
                    shareRewardsType, true);
            shareSuccessDialogFragment.onPositive(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareSuccessDialogFragment.dismissAllowingStateLoss();
                    // The launch count is set and rateApp called only while the app has not been
                    // rated.
                    if (!SharedPreferencesManager.getInstance().isRateDone()) {
                        SharedPreferencesManager.getInstance().setLaunchCount(2);
                        rateApp();
                    }
                }
            });
            // Not cancelable, so the back press and outside taps do not close it.
            shareSuccessDialogFragment.setCancelable(false);
            // The dialog is not shown on a finishing or destroyed activity.
            if (!this.isDestroyed() && !isFinishing())
                shareSuccessDialogFragment.show(supportFragmentManager, shareSuccessDialogFragment.getClass().getSimpleName());
        } else {
            ShareSuccessDialogFragment shareSuccessDialogFragment = ShareSuccessDialogFragment.newInstance(sharingBonusString);
            shareSuccessDialogFragment.onPositive(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareSuccessDialogFragment.dismissAllowingStateLoss();
                    if (!SharedPreferencesManager.getInstance().isRateDone()) {
                        SharedPreferencesManager.getInstance().setLaunchCount(2);
                        rateApp();
                    }
                }
            });
            shareSuccessDialogFragment.setCancelable(false);
            if (!this.isDestroyed() && !isFinishing())
                shareSuccessDialogFragment.show(supportFragmentManager, shareSuccessDialogFragment.getClass().getSimpleName());
        }
    }

}
