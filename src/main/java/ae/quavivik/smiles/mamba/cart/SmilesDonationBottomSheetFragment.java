/*
 * Shows a bottom sheet about a donation partner, filled from a VirtualRestaurantDetails that
 * newInstance places in the arguments bundle. onCreateView inflates the layout, binds the views
 * through ButterKnife and then calls initUI. initUI copies the title, the HTML subtitle, the
 * button text, an image or Lottie animation, and a terms list into those views. It hides the
 * button, the image and the list when their data is empty, while an empty title or subtitle keeps
 * the layout's own text. The OK button dismisses the sheet, and tapping the image opens the
 * partner's redirection URL. When setGoToHomeScreen(true) was called, cancelling the sheet also
 * starts the food order home screen.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.cart.VirtualRestaurantDetails;
import ae.quavivik.smiles.mamba.cart.adapters.SmilesDonationTermsAndConditionsAdapter;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SmilesDonationBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView and set back to null by
     * the binding's unbind, so they can only be used between those two points.
     */
    @BindView(R.id.placeholder_image_view)
    LottieAnimationView bottomSheetPlaceholderImage;
    @BindView(R.id.bottom_sheet_subtitle)
    AppCompatTextView bottomSheetSubTitle;
    @BindView(R.id.bottom_sheet_title)
    AppCompatTextView bottomSheetTitle;
    @BindView(R.id.ok_button)
    AppCompatButton okButton;
    @BindView(R.id.terms_and_conditions_recycler_view)
    RecyclerView termsAndConditionsRecycler;

    /**
     * Holds the host while attached: it is set in onAttach when the context is an Activity and
     * cleared in onDetach.
     */
    Activity mActivity;
    /**
     * Read from the arguments in initUI; onImageViewClick checks it for null before using it.
     */
    VirtualRestaurantDetails mVirtualRestaurantDetails;
    /**
     * Bundle key that newInstance writes and initUI reads, so both sides must use this same
     * constant.
     */
    public static String EXTRA_KEY_SMILES_DONATION_DATA = "SMILES_DONATION_DATA";
    /**
     * Defaults to false, so cancelling does nothing extra unless a caller opts in through
     * setGoToHomeScreen.
     */
    private boolean goToHomeScreen;

    /**
     * Runs from onCreateView after binding, so every bound view is non-null here; with no
     * arguments it leaves the layout exactly as inflated.
     */
    private void initUI() {
        if (getArguments() != null) {
            mVirtualRestaurantDetails = getArguments().getParcelable(EXTRA_KEY_SMILES_DONATION_DATA);
            if (!TextUtils.isEmpty(mVirtualRestaurantDetails.getPartnerTitle())) {
                bottomSheetTitle.setText(mVirtualRestaurantDetails.getPartnerTitle());
            }

            if (!TextUtils.isEmpty(mVirtualRestaurantDetails.getPartnerSubTitle())) {
                // The subtitle is parsed as HTML, so markup such as bold tags turns into styled
                // text instead of appearing literally.
                bottomSheetSubTitle.setText(Html.fromHtml(mVirtualRestaurantDetails.getPartnerSubTitle()));
            }

            okButton.setVisibility(TextUtils.isEmpty(mVirtualRestaurantDetails.getButtonText()) ? View.GONE : View.VISIBLE);

            // The button is shown with the given text only when that text is non-empty; otherwise
            // it is hidden, so the sheet can then only be closed by cancelling.
            if (!TextUtils.isEmpty(mVirtualRestaurantDetails.getButtonText())) {
                okButton.setText(mVirtualRestaurantDetails.getButtonText());
                okButton.setVisibility(View.VISIBLE);
            } else {
                okButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mVirtualRestaurantDetails.getPartnerImageURL())) {
                bottomSheetPlaceholderImage.setVisibility(View.VISIBLE);
                // A ".json" URL points to a Lottie animation, anything else to a plain image
                if (mVirtualRestaurantDetails.getPartnerImageURL().trim().toLowerCase().endsWith(".json")) {
                    playAnimationFromURL(bottomSheetPlaceholderImage, mVirtualRestaurantDetails.getPartnerImageURL().trim());
                } else
                    ImageUtil.loadImage(getActivity(), mVirtualRestaurantDetails.getPartnerImageURL(), bottomSheetPlaceholderImage);
            } else {
                bottomSheetPlaceholderImage.setVisibility(View.GONE);
            }
            // The terms list is shown only for a non-null, non-empty list; a null or empty list
            // hides the RecyclerView.
            if (mVirtualRestaurantDetails != null && mVirtualRestaurantDetails.getTermAndCondition() != null && !mVirtualRestaurantDetails.getTermAndCondition().isEmpty()) {
                termsAndConditionsRecycler.setVisibility(View.VISIBLE);
                termsAndConditionsRecycler.setHasFixedSize(true);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                termsAndConditionsRecycler.setLayoutManager(mLinearLayoutManager);

                SmilesDonationTermsAndConditionsAdapter smilesDonationTermsAndConditionsAdapter = new SmilesDonationTermsAndConditionsAdapter(getActivity(),
                        mVirtualRestaurantDetails.getTermAndCondition());
                termsAndConditionsRecycler.setAdapter(smilesDonationTermsAndConditionsAdapter);
            } else {
                termsAndConditionsRecycler.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds the sheet with the details in its arguments, so initUI can read them again when the
     * fragment is re-created.
     */
    public static SmilesDonationBottomSheetFragment newInstance(VirtualRestaurantDetails virtualRestaurantDetails) {
        SmilesDonationBottomSheetFragment smilesDonationBottomSheetFragment = new SmilesDonationBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_KEY_SMILES_DONATION_DATA, virtualRestaurantDetails);
        smilesDonationBottomSheetFragment.setArguments(bundle);
        return smilesDonationBottomSheetFragment;
    }

    /**
     * Fixes the view to the x_192 by x_165 dimension resources before loading. The layout params
     * are cast to LinearLayout.LayoutParams, so the view must sit inside a LinearLayout.
     */
    private void playAnimationFromURL(LottieAnimationView lottieAnimationView, String url) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lottieAnimationView.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.x_192);
        params.height = (int) getResources().getDimension(R.dimen.x_165);
        lottieAnimationView.setLayoutParams(params);
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER);
        // The composition is fetched asynchronously. Only a success listener is attached, so the
        // animation starts only once the download succeeds, and it then loops indefinitely.
        LottieCompositionFactory.fromUrl(getActivity(), url).addListener(result -> {
            lottieAnimationView.setComposition(result);
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        });
    }

    /**
     * Supplies the style that the bottom sheet dialog is built with.
     */
    @Override
    public int getTheme() {
        return (R.style.BottomSheetDialogTheme);
    }

    /**
     * Keeps the host only when the context is an Activity; otherwise mActivity stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Uses dismissAllowingStateLoss so closing does not throw when the host has already saved its
     * state. The getActivity check skips the call when the fragment is detached.
     */
    @OnClick(R.id.ok_button)
    public void onButtonClicked() {
        if (getActivity() != null) {
            dismissAllowingStateLoss();
        }

    }

    /**
     * Called only when the user cancels, for example with back or by tapping outside the sheet;
     * dismissing through the OK button does not come here, so it never triggers the home
     * navigation.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (goToHomeScreen && getActivity() != null) {
            Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getFoodOrderHomeActivity(requireContext());
            // The fixed categoryId 17 is passed to the home screen, and FLAG_ACTIVITY_CLEAR_TOP
            // closes any activities stacked above an existing instance of it.
            intent.putExtra("categoryId", 17);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Binding must come before initUI, because initUI writes to the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_smiles_donation, container, false);
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    /**
     * Drops the host reference so the detached fragment no longer points at the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Opens the redirection URL only when the host is a BaseActivity and the details were loaded.
     */
    @OnClick(R.id.placeholder_image_view)
    public void onImageViewClick() {
        if (getActivity() != null && getActivity() instanceof BaseActivity && mVirtualRestaurantDetails != null) {
            DeepLinkHelper.openWebPage(getActivity(), mVirtualRestaurantDetails.getPartnerRedirectionURL());
        }
    }

    /**
     * Must be set before the user cancels. The value is a plain field and is not stored in the
     * arguments, so it falls back to false if the fragment is re-created.
     */
    public void setGoToHomeScreen(boolean goToHomeScreen) {
        this.goToHomeScreen = goToHomeScreen;
    }

}
