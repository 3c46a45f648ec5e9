/*
 * Shows a bottom sheet about a price change that cannot be cancelled, with texts and review-button
 * visibility taken from its arguments bundle. Callers build it through the public newInstance,
 * which adds display texts to the restaurant id, order type and event source stored by the private
 * one. They may then attach a PriceHikedListener and the started-after-details flag. When the view
 * is created, the views are bound and initUI copies the arguments onto them. The review button
 * hands control to the listener, while the back-to-menu button either reports to the listener or
 * opens RestaurantDetailsActivity itself.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener;
import ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PriceHikedBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys, written by the public newInstance and read by initUI.
     */
    public static String EXTRA_TITLE = "EXTRA_TITLE";
    public static String EXTRA_SUB_TITLE = "EXTRA_SUB_TITLE";
    public static String EXTRA_REVIEW_BUTTON_TEXT = "EXTRA_REVIEW_BUTTON_TEXT";
    public static String EXTRA_BACK_TO_MENU_BUTTON_TEXT = "EXTRA_BACK_TO_MENU_BUTTON_TEXT";
    public static String EXTRA_SHOW_REVIEW_BUTTON = "EXTRA_SHOW_REVIEW_BUTTON";

    /**
     * These fields are filled by PriceHikedBottomSheetFragment_ViewBinding, which looks each field
     * up by its own id.
     */
    @BindView(R.id.sub_title)
    TextView titleTV, subTitleTV;
    @BindView(R.id.back_to_menu_button)
    Button reviewButton, backToMenuButton;
    private PriceHikedListener listener;
    /**
     * When true, back-to-menu goes through the listener even if the host is not
     * RestaurantDetailsActivity. It is read only when that button is clicked.
     */
    private boolean isStartedAfterRestaurantDetails;
    /**
     * Event source passed on to RestaurantDetailsActivity. It starts as "app", but initUI replaces
     * it with the PERSONALIZATION_EVENT_SOURCE argument whenever arguments exist, even when that
     * argument is absent and reads as null.
     */
    private String personalizationEvent = "app";

    public PriceHikedBottomSheetFragment() {
        // Required empty public constructor
    }

    private void initUI() {
        // Each text is applied only when its argument is non-null, so a null passed to newInstance
        // keeps the text from the layout.
        if (getArguments() != null) {
            if (getArguments().getString(EXTRA_TITLE) != null)
                titleTV.setText(getArguments().getString(EXTRA_TITLE));
            if (getArguments().getString(EXTRA_SUB_TITLE) != null)
                subTitleTV.setText(getArguments().getString(EXTRA_SUB_TITLE));
            if (getArguments().getString(EXTRA_REVIEW_BUTTON_TEXT) != null)
                reviewButton.setText(getArguments().getString(EXTRA_REVIEW_BUTTON_TEXT));
            if (getArguments().getString(EXTRA_BACK_TO_MENU_BUTTON_TEXT) != null)
                backToMenuButton.setText(getArguments().getString(EXTRA_BACK_TO_MENU_BUTTON_TEXT));
            // A missing key reads as false, so the review button is hidden unless showReviewButton
            // was true.
            if (getArguments().getBoolean(EXTRA_SHOW_REVIEW_BUTTON))
                reviewButton.setVisibility(View.VISIBLE);
            else
                reviewButton.setVisibility(View.GONE);
            personalizationEvent = getArguments().getString("PERSONALIZATION_EVENT_SOURCE");
        }
        // Back presses and outside taps cannot close the sheet, so the user must pick one of the
        // buttons.
        setCancelable(false);
    }

    /**
     * Stores only the navigation data. The public overload reuses this bundle and adds the display
     * arguments to it.
     */
    private static PriceHikedBottomSheetFragment newInstance(String restaurantId, String orderType, String personalizationEvent) {
        PriceHikedBottomSheetFragment fragment = new PriceHikedBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RESTAURANT_ID", restaurantId);
        bundle.putString("extra_order_type", orderType);
        bundle.putString("PERSONALIZATION_EVENT_SOURCE", personalizationEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @OnClick(R.id.back_to_menu_button)
    void onBackToMenuButtonClick() {
        // The sheet is dismissed first with state loss allowed, so it closes even if the host has
        // already saved its state.
        dismissAllowingStateLoss();
        // Inside RestaurantDetailsActivity, or when flagged as launched from it, the listener
        // handles the return to the menu. Without a listener, the click only closes the sheet.
        if (getActivity() instanceof RestaurantDetailsActivity || isStartedAfterRestaurantDetails) {
            if (listener != null)
                listener.onBackToMenuClick();
        } else {
            // Otherwise the enclosing cart sheet, if that is the parent, is closed too. The
            // restaurant screen is then opened with the stored id, order type and event source, so
            // this path relies on the arguments set by newInstance.
            if (getParentFragment() != null && getParentFragment() instanceof CartBottomSheetFragment)
                ((CartBottomSheetFragment) getParentFragment()).dismissAllowingStateLoss();
            Intent intent = new Intent(requireActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("RESTAURANT_ID", getArguments().getString("RESTAURANT_ID"));
            intent.putExtra("extra_order_type", getArguments().getString("extra_order_type"));
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationEvent);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_price_hiked, container, false);
        // Binding must happen before initUI, which writes to the bound views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @OnClick(R.id.ok_review)
    void onOkButtonClick() {
        // Closes the sheet and then hands over to the listener's review handling. With no listener
        // set, it only closes.
        dismissAllowingStateLoss();
        if (listener != null)
            listener.onReviewClick();
    }

    public void setListener(PriceHikedListener listener) {
        this.listener = listener;
    }

    public void setStartedAfterRestaurantDetails(boolean startedAfterRestaurantDetails) {
        isStartedAfterRestaurantDetails = startedAfterRestaurantDetails;
    }

    /**
     * Example: showReviewButton false with a null title gives a sheet with the layout's own title
     * and only the back-to-menu button visible.
     */
    public static PriceHikedBottomSheetFragment newInstance(String restaurantId, String orderType, String title, String subTitle, String reviewButtonText, String backToMenuButtonText, boolean showReviewButton, String personalizationEvent) {
        PriceHikedBottomSheetFragment fragment = newInstance(restaurantId, orderType, personalizationEvent);
        Bundle bundle = fragment.getArguments();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_SUB_TITLE, subTitle);
        bundle.putString(EXTRA_REVIEW_BUTTON_TEXT, reviewButtonText);
        bundle.putString(EXTRA_BACK_TO_MENU_BUTTON_TEXT, backToMenuButtonText);
        bundle.putBoolean(EXTRA_SHOW_REVIEW_BUTTON, showReviewButton);
        fragment.setArguments(bundle);
        return fragment;
    }

}
