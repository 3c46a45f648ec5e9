/*
 * Shows one page of promo vouchers in a list and handles what the user does with each one.
 * newInstance stores the voucher list in the arguments under "item". onCreateView reads it back,
 * and onViewCreated hands it to the list adapter with this fragment as the adapter's callback. The
 * callbacks copy a code to the clipboard and show a custom toast, open the subscription screen or
 * an external page for an offer, or open the voucher screen for a cash voucher. The view must
 * exist before any callback fires, since the callbacks use the inflated toast layout and the host
 * activity.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.interfaces.ApplyOrCopyCodeTextListener;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantOfferListAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Objects;

import listener.CashVoucherHandler;

public class RestaurantOffersFragment extends BaseFragment implements ApplyOrCopyCodeTextListener {

    /**
     * Filled by the view binder during onCreateView; null before that.
     */
    @BindView(R.id.offers_recycler_view)
    RecyclerView recyclerviewOffer;

    /**
     * Inflated once per view creation and reused as the view of every copy toast.
     */
    View toastLayout;


    RestaurantOfferListAdapter restaurantOfferListAdapter;
    ArrayList<PromoVoucher> promoVouchers;


    public RestaurantOffersFragment() {
    }


    /**
     * The list is stored as parcelables in the arguments, so it is still available when the
     * fragment is recreated from them.
     */
    public static RestaurantOffersFragment newInstance(ArrayList<PromoVoucher> promoVouchers) {
        RestaurantOffersFragment fragment = new RestaurantOffersFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("item", promoVouchers);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_restaurant_offers, container, false);
        ButterKnife.bind(this, view);
        // With no arguments promoVouchers stays null, and the adapter receives null.
        if (getArguments() != null) {

            promoVouchers = getArguments().getParcelableArrayList("item");
        }

        toastLayout = inflater.inflate(R.layout.toast_layout_promo_copy, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an attached activity no adapter is set and the list stays empty.
        if(getActivity() != null) {
            restaurantOfferListAdapter = new RestaurantOfferListAdapter(getActivity(), promoVouchers, false, this);
            recyclerviewOffer.setAdapter(restaurantOfferListAdapter);

            recyclerviewOffer.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // Removed on the first pre-draw so the height change runs once rather
                            // than on every frame.
                            recyclerviewOffer.getViewTreeObserver().removeOnPreDrawListener(this);

                            // The cast assumes the list sits in a FrameLayout; layout params of
                            // any other parent type throw ClassCastException here.
                            FrameLayout.LayoutParams params =
                                    (FrameLayout.LayoutParams) recyclerviewOffer.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            recyclerviewOffer.setLayoutParams(params);


                            // Returning true lets the current frame go on drawing.
                            return true;
                        }
                    });
        }

    }


    /**
     * This screen shows no progress UI; both progress overrides are empty.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onOfferViewDetailClick(PromoVoucher promoVoucher) {

        // Both type and subtype must match, ignoring case: "all" with "bogo" opens subscription,
        // while "ALL" with any other subtype opens the external URL.
        if ("ALL".equalsIgnoreCase(promoVoucher.getOfferType()) && "BOGO".equalsIgnoreCase(promoVoucher.getOfferSubType()))

        {
            Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getSmileSubscriptionActivity(requireContext());
            intent.putExtra("foodPlatform", true);
            intent.putExtra("payment_from_food", true);
            // Request code 1931 is the value a result handler for this launch would match.
            startActivityForResult(intent, 1931);

        } else {
            DeepLinkHelper.openWebPage(getActivity(), promoVoucher.getExternalUrl());
        }
    }

    @Override
    public void onApplyOrCopyCodeClick(PromoVoucher promoVoucher) {
        if(getActivity() != null){
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("PROMO_CODE", promoVoucher.getCode());
            // requireNonNull throws NullPointerException at once if the clipboard service is
            // unavailable.
            Objects.requireNonNull(clipboard).setPrimaryClip(clip);
            Toast toast = new Toast(getActivity());
            // The toast fills the screen width at the bottom, lifted 20 pixels from the edge.
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout);
            toast.show();

        }
    }

    @Override
    public void onRemoveCashVoucher() {
        // Removal is handed to CashVoucherHandler with this fragment as the argument.
        CashVoucherHandler.onRemoveCashVoucher(this);
    }

    @Override
    public void onCashVoucherViewDetailClick(PromoVoucher promoVoucher) {

        Intent intent = new Intent(getActivity(), VoucherActivity.class);

        ArrayList<String> voucherIds = new ArrayList<>();
        ArrayList<String> voucherCodes = new ArrayList<>();

        // With a null voucher both lists go out empty; the selected index is 0 in every case.
        if (promoVoucher != null) {
            voucherIds.add(promoVoucher.getVoucherId());
            voucherCodes.add(promoVoucher.getVoucherCode());
        }

        intent.putExtra("payment_from_food", true);
        intent.putStringArrayListExtra("VOUCHER_IDS_LIST_KEY", voucherIds);
        intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", voucherCodes);
        // Index 0 selects the single voucher placed in the lists above.
        intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", 0);
        startActivity(intent);
    }
}
