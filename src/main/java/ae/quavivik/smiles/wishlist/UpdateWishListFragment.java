/*
 * Runs the add-or-remove-favourite flow for one offer and leaves the actual sending to subclasses.
 * updateWishList(OfferModel, int, CheckedTextView) stores the offer, operation and checkbox in
 * fields. It then shows a guest sheet, asks for confirmation when operation is 2, or sends at
 * once. The no-argument updateWishList builds the request from those fields and passes it to
 * callUpdateWishList, which is empty here. The presenter replies through onUpdateWishListSuccess
 * or onUpdateWishListFailure, and both read the same stored fields, so the fields must be set
 * before a request goes out.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.interfaces.WishListUpdate;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;
import ae.quavivik.smiles.wishlist.mvp.UpdateWishListContract$View;

import android.os.Bundle;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.AppEventsConstants;

import org.apache.commons.lang3.StringUtils;

public class UpdateWishListFragment extends BaseFragment implements UpdateWishListContract$View, WishListUpdate {
    /**
     * Every branch treats 2 as a removal and any other value as an addition; it is protected so
     * subclasses can read it.
     */
    protected int operation;
    /**
     * Sent as the offer id in the request and reused as the content id in analytics after a
     * successful addition.
     */
    private String updateOfferId;

    private int offerCategoryID;
    private OfferModel offerModel;
    /**
     * May be null; it is toggled only after the server confirms, never when the tap happens.
     */
    private CheckedTextView favouriteCheckedText;

    /**
     * The positive button dismisses, logs and sends the stored request, while the negative button
     * only dismisses, so nothing is sent. If show throws IllegalStateException, for example after
     * the activity has saved its state, the error is printed and no dialog appears.
     */
    private void showRemoveConfirmDialog() {
        FragmentManager fm = getChildFragmentManager();
        WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        warningDialogFragment.onNegative(view -> warningDialogFragment.dismissAllowingStateLoss());
        warningDialogFragment.onPositive(view -> {
            warningDialogFragment.dismissAllowingStateLoss();
            logEvent("remove_from_wishlist", new Bundle());
            updateWishList();
        });
        warningDialogFragment.setMessage(getString(R.string.remove_wish_list_confirm));
        warningDialogFragment.hideTitle();
        // The dialog is skipped while the activity is missing, finishing or destroyed, and in that
        // case the removal is never sent.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            try {
                warningDialogFragment.show(fm, warningDialogFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * this method to be overridden by fragments
     * for which update wish list request is made
     *
     * @param updateWishListRequest <request object>
     */

    protected void callUpdateWishList(UpdateWishListRequest updateWishListRequest) {

    }

    /**
     * Passes straight to the base dialog; subclasses can override it with an empty body to hide
     * the spinner.
     */
    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void logOut() {

    }

    /**
     * It acts only when the status is true and the message is non-empty; any other response is
     * ignored and changes neither the UI nor the model.
     */
    @Override
    public void onUpdateWishListSuccess(UpdateWishListResponse response) {
        if (response.isUpdateWishlistStatus() &&
                StringUtils.isNotEmpty(response.getUpdateWishListResponseMessage())) {
            // Marks the offers wish list for reload, which WishListFragment.onResume checks and
            // then clears.
            SharedPreferencesManager.getInstance().setRefreshOffersWishList(true);
            // The checkbox toggle and the model flip are both relative, so they must run exactly
            // once per confirmed update or the state drifts from the server.
            if (favouriteCheckedText != null) {
                favouriteCheckedText.toggle();
            }

            if (offerModel != null) {
                offerModel.setWishlisted(!offerModel.isWishlisted());
            }

            // This is an empty hook here; WishListFragment overrides it to reload from page 1.
            refreshWishList();
            if (operation == 2) {
                logEvent("success_remove_from_wishlist", new Bundle());
                FenraNexHelper.logUpdateMyFavourites(false, String.valueOf(offerCategoryID), updateOfferId);
            } else {
                logEvent("success_add_to_wishlist", new Bundle());
                FenraNexHelper.logUpdateMyFavourites(true, String.valueOf(offerCategoryID), updateOfferId);
                logFaceBookEvent();
            }
        }
    }

    /**
     * The value comes from the offer's dirham string and falls back to 0.0 when the string is
     * empty or does not parse. For example, "25.5" gives 25.5 and "abc" gives 0.0. requireActivity
     * throws if the fragment is detached, and this is reached only after a successful addition.
     */
    public void logFaceBookEvent() {
        Bundle params = new Bundle();
        double totalAmount = 0.0;
        if (offerModel != null && StringUtils.isNotEmpty(offerModel.getDirhamValue())) {
            try {
                totalAmount = Double.parseDouble(offerModel.getDirhamValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, updateOfferId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "AED");
        // Logs the added-to-wishlist event with the parsed amount and the currency fixed to AED.
        AppControlKt.appControl(requireActivity()).getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, totalAmount, params);
    }

    /**
     * Shows the error only; the checkbox and the model are left as they were, because they change
     * only on success.
     */
    @Override
    public void onUpdateWishListFailure(String errorMessage) {
        showErrorDialog(errorMessage);
        if (operation == 2) {
            logEvent("failure_remove_from_wishlist", new Bundle());
        } else {
            logEvent("failure_add_to_wishlist", new Bundle());
        }
    }

    /**
     * Empty hook that onUpdateWishListSuccess calls after it flips the state.
     */
    protected void refreshWishList() {

    }

    /**
     * In guest mode only the guest bottom sheet is shown, and nothing is stored or sent. Otherwise
     * every field is overwritten, so a second tap before the first reply makes that reply act on
     * the second tap's offer and view.
     */
    @Override
    public void updateWishList(OfferModel offerModel, int operation, CheckedTextView view) {
        if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode()) {
            BottomSheetGuest.newInstance().show(this.getChildFragmentManager(), null);
        } else {
            // offerModel must be non-null here, because its id and category are read at once.
            this.updateOfferId = offerModel.getOfferId();
            this.offerCategoryID = offerModel.getCategoryId();
            this.offerModel = offerModel;
            this.operation = operation;
            this.favouriteCheckedText = view;

            // A removal waits for confirmation; an addition is logged and sent immediately.
            if (operation == 2) {
                showRemoveConfirmDialog();
            } else {
                logEvent("add_to_wishlist", new Bundle());
                updateWishList();
            }
        }
    }

    /**
     * Builds the request from the stored id and operation only, so updateWishList(OfferModel, int,
     * CheckedTextView) must have run first. The confirmation dialog calls it after the user
     * confirms.
     */
    public void updateWishList() {
        UpdateWishListRequest updateWishListRequest = new UpdateWishListRequest();
        updateWishListRequest.setOfferId(updateOfferId);
        updateWishListRequest.setOperation(operation);
        callUpdateWishList(updateWishListRequest);
    }
}
