/*
 * Shows a bottom sheet telling the user that a restaurant is not taking orders, using a
 * RestaurantModel passed in the fragment arguments. newInstance stores the model as a Parcelable.
 * onCreateView binds the views, reads the model back and calls initUI, which uses the status flag
 * and status message to set the title and subtitle and to choose which of the two message views is
 * visible. The OK button only dismisses the sheet.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ClosedRestaurantBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Read from the arguments in onCreateView. It stays null when no arguments were set, and then
     * initUI leaves every view as inflated.
     */
    private RestaurantModel restaurantModel;

    @BindView(R.id.close_text)
    TextView title, subTitle, openText, closeText;

    /**
     * Runs after binding, so all four text views are set. A non-empty message goes into openText
     * under the generic closed title, whatever the status. An empty message with a false status
     * builds a two-colour subtitle and shows closeText. An empty message with a true status
     * changes only the two message texts.
     */
    private void initUI() {
        if (restaurantModel != null) {
            boolean status = restaurantModel.isRestaurantStatus();
            // A null message becomes "", so the isEmpty checks below cannot throw.
            String message = restaurantModel.getRestaurantStatusMessage() == null ? "" : restaurantModel.getRestaurantStatusMessage();

            openText.setText(message);
            closeText.setText(message);

            if (status && !message.isEmpty()) {
                title.setText(R.string.restaurant_is_closed);
                subTitle.setText(R.string.not_accepting_orders_at_this_time);
                openText.setVisibility(View.VISIBLE);
                closeText.setVisibility(View.GONE);
            } else if (!status && !message.isEmpty()) {
                title.setText(R.string.restaurant_is_closed);
                subTitle.setText(R.string.not_accepting_orders_at_this_time);
                openText.setVisibility(View.VISIBLE);
                closeText.setVisibility(View.GONE);
            } else {
                if (!status) {
                    title.setText(R.string.restaurant_is_closed);
                    String subTitleFirst = getString(R.string.sorry_this_restaurant_is);
                    String subTitleSecond = getString(R.string.temporarily_closed).toLowerCase();
                    // The format puts one space between the parts, which the spans below skip. For
                    // example, with a 10-character first part, indexes 0 to 10 get details_color,
                    // index 10 is the space, and index 11 to the end gets colorPrimary.
                    SpannableString spannableString = new SpannableString(String.format("%s %s", subTitleFirst, subTitleSecond));
                    // Without an attached activity there is no context to resolve the colours, so
                    // the subtitle is shown without colour spans.
                    if (getActivity() != null) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.details_color)), 0, subTitleFirst.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)), subTitleFirst.length() + 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    subTitle.setText(spannableString);
                    openText.setVisibility(View.GONE);
                    closeText.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public static ClosedRestaurantBottomSheetFragment newInstance(RestaurantModel restaurantModel) {
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putParcelable("RESTAURANT_KEY", restaurantModel);
        ClosedRestaurantBottomSheetFragment fragment = new ClosedRestaurantBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_closed_resturant, container, false);
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            restaurantModel = getArguments().getParcelable("RESTAURANT_KEY");
        }

        initUI();
        return rootView;
    }

    @OnClick(R.id.ok_button)
    void onOkButtonClick() {
        // Unlike dismiss, this does not throw when the host's state has already been saved.
        dismissAllowingStateLoss();
    }
}
