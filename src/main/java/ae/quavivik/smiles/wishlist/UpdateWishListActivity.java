/*
 * Adds offers to the user's wish list or removes them, from an activity. Each updateWishList entry
 * point first sends guest users to a guest bottom sheet, then records the offer id, category,
 * operation and optional checkbox in fields; removal asks for confirmation first. The no-argument
 * updateWishList turns those fields into a request for callUpdateWishList, and the success and
 * failure callbacks read the same fields to update the UI and log analytics, so one update should
 * finish before the next starts.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.interfaces.WishListUpdate;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;
import ae.quavivik.smiles.wishlist.mvp.UpdateWishListContract$View;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("Registered")
public class UpdateWishListActivity extends BaseActivity implements UpdateWishListContract$View, WishListUpdate {
    /**
     * Operation 2 is handled as removal throughout; any other value is handled as an add.
     */
    protected int operation;
    protected String updateOfferId;
    protected int offerCategoryID;
    private CheckedTextView favouriteCheckedText;
    /**
     * Set only by the OfferModel overload; the id-based overload clears it, so no model is flipped
     * and the logged value stays 0.
     */
    private OfferModel offerModel;

    /**
     * Does nothing here; onUpdateWishListSuccess calls it after the local state has been flipped.
     */
    protected void refreshWishList() {

    }

    private void logFaceBookEvent() {
        Bundle parameters = new Bundle();
        double dhValue = 0;
        if (offerModel != null) {
            try {
                // A missing or non-numeric dirham value leaves the logged amount at 0; for example
                // "12.5" logs 12.5.
                dhValue = Double.parseDouble(offerModel.getDirhamValue());
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        parameters.putString("fb_content_id", updateOfferId);
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_currency", "AED");
        AppEventsLogger logger = AppControlKt.appControl(this).getAppEventsLogger();
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, dhValue, parameters);
    }

    @Override
    public void disableSwipeRefresh() {
        super.disableSwipeRefresh();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    public void showRemoveConfirmDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        // Cancel only dismisses; confirming dismisses, logs and then sends the removal.
        warningDialogFragment.onNegative(v -> warningDialogFragment.dismissAllowingStateLoss());
        warningDialogFragment.onPositive(v -> {
            warningDialogFragment.dismissAllowingStateLoss();
            logEvent("remove_from_wishlist", new Bundle());
            updateWishList();
        });
        warningDialogFragment.setMessage(getString(R.string.remove_wish_list_confirm));
        warningDialogFragment.hideTitle();
        // Showing while the activity is finishing, or after it has saved its state, can throw, so
        // the first case is skipped and IllegalStateException is caught.
        if (!isDestroyed() && !isFinishing()) {
            try {
                warningDialogFragment.show(fragmentManager, warningDialogFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty in this class; updateWishList passes every request it builds here as its last step.
     */
    protected void callUpdateWishList(UpdateWishListRequest updateWishListRequest) {
    }

    public void updateWishList() {
        UpdateWishListRequest updateWishListRequest = new UpdateWishListRequest();
        updateWishListRequest.setOfferId(updateOfferId);
        updateWishListRequest.setOperation(operation);
        callUpdateWishList(updateWishListRequest);
    }

    public void updateWishList(String offerId, int categoryId, int opr, CheckedTextView checkedTextView) {
        if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode()) {
            BottomSheetGuest.newInstance().show(getSupportFragmentManager(), null);
        } else {
            this.updateOfferId = offerId;
            this.offerModel = null;
            this.offerCategoryID = categoryId;
            this.operation = opr;
            this.favouriteCheckedText = checkedTextView;
            // Removal waits for the confirmation dialog; an add is logged and sent at once.
            if (operation == 2) {
                showRemoveConfirmDialog();
            } else {
                logEvent("add_to_wishlist", new Bundle());
                updateWishList();
            }
        }
    }

    @Override
    public void updateWishList(OfferModel offerModel, int opr, CheckedTextView checkedTextView) {
        if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode()) {
            BottomSheetGuest.newInstance().show(getSupportFragmentManager(), null);
        } else {
            // offerModel must be non-null, since its id and category are read before it is stored.
            this.updateOfferId = offerModel.getOfferId();
            this.offerCategoryID = offerModel.getCategoryId();
            this.offerModel = offerModel;
            this.operation = opr;
            this.favouriteCheckedText = checkedTextView;
            if (operation == 2) {
                showRemoveConfirmDialog();
            } else {
                logEvent("add_to_wishlist", new Bundle());
                updateWishList();
            }
        }
    }

    @Override
    public void onUpdateWishListSuccess(UpdateWishListResponse updateWishListResponse) {
        // Local state changes only when the status is true and the message non-empty; otherwise
        // nothing is changed or logged.
        if (updateWishListResponse.isUpdateWishlistStatus() && StringUtils.isNotEmpty(updateWishListResponse.getUpdateWishListResponseMessage())) {
            SharedPreferencesManager.getInstance().setRefreshOffersWishList(true);
            if (favouriteCheckedText != null) {
                // Toggle and flip invert the current state rather than derive it from operation,
                // so each success must be reported exactly once.
                favouriteCheckedText.toggle();
            }
            if (offerModel != null) {
                offerModel.setWishlisted(!offerModel.isWishlisted());
            }
            refreshWishList();
            if (operation == 2) {
                logEvent("success_remove_from_wishlist", new Bundle());
                // The boolean tells FenraNexHelper whether the offer was added; the category id is
                // sent as its decimal string, so 7 becomes "7".
                FenraNexHelper.logUpdateMyFavourites(false, String.valueOf(offerCategoryID), updateOfferId);
            } else {
                logEvent("success_add_to_wishlist", new Bundle());
                FenraNexHelper.logUpdateMyFavourites(true, String.valueOf(offerCategoryID), updateOfferId);
                // Only additions reach the Facebook wishlist event.
                logFaceBookEvent();
            }
        }
    }

    @Override
    public void onUpdateWishListFailure(String errorMsg) {
        // The error dialog appears for both operations; only the logged event name depends on
        // operation.
        showErrorDialog(errorMsg);
        if (operation == 2) {
            logEvent("failure_remove_from_wishlist", new Bundle());
        } else {
            logEvent("failure_add_to_wishlist", new Bundle());
        }
    }

    @Override
    public void logOut() {
        //No action required
    }
}
