/*
 * Bottom sheet for items from a previous order that cannot be reordered. It is configured entirely
 * through arguments set by newInstance: restaurant id, order type, optional title and subtitle,
 * whether it was opened from a restaurant page, whether every item is unavailable, and a
 * personalization source. onCreateView copies these into fields and fills the title and subtitle
 * only in the all-unavailable case. The two buttons then either dismiss the sheet and start the
 * activity from DeepLinkInitializer, or dismiss it after opening RestaurantDetailsActivity,
 * depending on the restaurant-page flag.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;

import android.content.Context;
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

public class ItemUnavailableBottomSheetFragment extends BottomSheetDialogFragment {


    @BindView(R.id.btn_okay)
    Button buttonOkay;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.sub_title)
    TextView textViewSubTitle;
    /**
     * These defaults hold only when there are no arguments. With arguments, getString returns null
     * for an absent key and overwrites them, including personalizationSource.
     */
    private String restaurantId = "";
    private String orderType = "";
    /**
     * Null means that, in the all-unavailable case, the string resource is used instead.
     */
    private String reOrderBottomSheetTitle = null;
    private String reOrderBottomSheetSubTitle = null;
    private boolean isStartedFromRestaurantPage = false;
    private boolean isAllItemUnavailable = false;
    private String personalizationSource = "app";

    public ItemUnavailableBottomSheetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static ItemUnavailableBottomSheetFragment newInstance(String restaurantId, String orderType, String reOrderBottomSheetTitle, String reOrderBottomSheetSubTitle, boolean isStartedFromRestaurantPage, boolean isAllItemUnavailable,String personalizationSource) {
        ItemUnavailableBottomSheetFragment fragment = new ItemUnavailableBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("RESTAURANT_ID", restaurantId);
        args.putString("extra_order_type", orderType);
        args.putString("EXTRA_REORDER_BOTTOM_SHEET_TITLE", reOrderBottomSheetTitle);
        args.putString("EXTRA_REORDER_BOTTOM_SHEET_SUBTITLE", reOrderBottomSheetSubTitle);
        args.putBoolean("extra_is_restaurant_page", isStartedFromRestaurantPage);
        args.putBoolean("extra_is_all_item_unavailable", isAllItemUnavailable);
        args.putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bottom_sheet_reorder_items_unavailable, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            restaurantId = getArguments().getString("RESTAURANT_ID");
            orderType = getArguments().getString("extra_order_type");
            reOrderBottomSheetTitle = getArguments().getString("EXTRA_REORDER_BOTTOM_SHEET_TITLE");
            reOrderBottomSheetSubTitle = getArguments().getString("EXTRA_REORDER_BOTTOM_SHEET_SUBTITLE");
            isStartedFromRestaurantPage = getArguments().getBoolean("extra_is_restaurant_page", false);
            isAllItemUnavailable = getArguments().getBoolean("extra_is_all_item_unavailable", false);
            personalizationSource = getArguments().getString("PERSONALIZATION_EVENT_SOURCE");
        }
        // When this flag is false, the layout's own title and subtitle stay and any passed texts
        // are ignored. For example, a title passed with the flag false is never shown.
        if (isAllItemUnavailable) {
            // Only null falls back to the resource; any non-null value passed in is shown as
            // given.
            if (reOrderBottomSheetTitle == null)
                reOrderBottomSheetTitle = getString(R.string.items_unavailable);
            textViewTitle.setText(reOrderBottomSheetTitle);
            if (reOrderBottomSheetSubTitle == null)
                reOrderBottomSheetSubTitle = getString(R.string.sorry_all_items_from_your_previous_order_are_currently_unavailable_at_this_restaurant);
            textViewSubTitle.setText(reOrderBottomSheetSubTitle);
        }
        return view;
    }

    @OnClick(R.id.btn_okay)
    void onBtnOkayClick() {
        // If the fragment is detached, the click does nothing and the sheet is not dismissed.
        if (getActivity() != null) {
            // Only sheets opened from a restaurant page react to OK.
            if (isStartedFromRestaurantPage) {
                // The sheet is dismissed before the new activity starts.
                dismiss();
                Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getFoodOrderHomeActivity(requireContext());
                intent.putExtra("categoryId", 17);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of
                // the target in the task, so it comes back to the top instead of being stacked
                // again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.btn_add_new_order)
    void onBtnAddNewOrderClick() {
        if (getActivity() != null) {
            // The details screen opens only when the sheet was not started from a restaurant page,
            // and it receives the same three values under the keys this sheet reads.
            if (!isStartedFromRestaurantPage) {
                Intent intent = new Intent(requireActivity(), RestaurantDetailsActivity.class);
                intent.putExtra("RESTAURANT_ID", restaurantId);
                intent.putExtra("extra_order_type", orderType);
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                        startActivity(intent);
            }
        }
        // Runs on every path, including when the fragment is detached or no activity was started.
        dismiss();

    }
}
