/*
 * Shows a restaurant's offers in a bottom sheet: a subscription banner on top and a ViewPager2 of
 * voucher lists, with tabs when the response supplies group titles. newInstance stores the
 * promotions and ids in the arguments. onAttach records the host activity, and onCreateView uses
 * it to inject the presenter through Dagger, binds the views with ButterKnife and renders the
 * promotions from the arguments at once. The presenter reports back through the view contract
 * methods, which mostly hand the result to RestaurantOfferViewUpdater. Tapping the banner's view
 * button opens the subscription screen, and a successful return fetches the promotions again.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantOfferPagerAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.DaggerRestaurantOfferSheetComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantOfferMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferPresenter;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import javax.inject.Inject;

import app.restaurant.view.RestaurantOfferViewUpdater;

public final class RestaurantOffersBottomSheetFragment extends BottomSheetDialogFragment
        implements RestaurantOfferContract$View {
    /**
     * Injected in onCreateView only when mActivity is set. It stays null if the fragment was
     * attached to a context that is not a FragmentActivity, which is why logOut and onDestroyView
     * check it.
     */
    @Inject
    RestaurantOfferPresenter cartPresenter;
    /**
     * Set in onAttach and used for injection, image loading and the pager adapter.
     */
    FragmentActivity mActivity;
    @BindView(R.id.card_view_smiles_offer)
    CardView cardViewSmilesOffer;
    @BindView(R.id.imageview_cancel_offer)
    ImageView imageviewCancelOffer;
    @BindView(R.id.image_view_smiles_offer)
    ImageView imageViewSmilesOffer;
    @BindView(R.id.categories_tabs)
    TabLayout categoriesTabs;
    @BindView(R.id.text_view_subscribe_to_smiles_desc)
    TextView textViewSubscribeToSmilesDesc;
    @BindView(R.id.text_view_subscribe_to_smiles_title)
    TextView textViewSubscribeToSmilesTitle;
    /**
     * Tapping this view opens the subscription screen through onViewBogoClick.
     */
    @BindView(R.id.view_bogo)
    TextView viewVogo;
    @BindView(R.id.viewpager_offers)
    ViewPager2 viewpagerOffers;
    @BindView(R.id.group_bogo)
    RelativeLayout groupBogo;
    @BindView(R.id.view_top_border)
    View viewTopBorder;
    @BindView(R.id.text_view_offer_and_voucher)
    TextView textViewOfferAndVoucher;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.divider2)
    View divider2;
    /**
     * Default used when there are no arguments. onCreateView replaces it from the arguments, where
     * a missing key yields null, and passes the result to the presenter.
     */
    private String personalizationSource = "app";
    /**
     * Kept so that a later onRestaurantOfferSuccess can detach the mediator it created before
     * building a new one.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Kept so it can be unregistered before a new callback is added; without that, callbacks from
     * earlier renders would pile up on the pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Shows the section header. It uses the title saved in shared preferences when that is
     * non-empty, and the layout's own text otherwise. It does nothing while the fragment is
     * detached.
     */
    private void initUI() {
        if (getActivity() != null) {
            viewTopBorder.setVisibility(View.VISIBLE);
            textViewOfferAndVoucher.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().getOffersAndVouchersSectionTitle()))
                textViewOfferAndVoucher.setText(SharedPreferencesManager.getInstance().getOffersAndVouchersSectionTitle());

        }
    }

    /**
     * Packs the promotions, restaurant id, personalization source and order type under the keys
     * that onCreateView and onActivityResult read back.
     */
    public static RestaurantOffersBottomSheetFragment newInstance(RestaurantPromoResponse restaurantPromotions, String res_id, String personalizationSource, String orderType) {
        RestaurantOffersBottomSheetFragment restaurantDetailsInfoFragment = new RestaurantOffersBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable("SELECTED_RESTAURANT", restaurantPromotions);
        args.putString("RESTAURANT_ID", res_id);
        args.putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        args.putString("extra_order_type", orderType);

        restaurantDetailsInfoFragment.setArguments(args);
        return restaurantDetailsInfoFragment;
    }

    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.oopsSomethingWentWrong);
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * The progress dialog belongs to the host, which must be a BaseActivity; the call is skipped
     * once the fragment is detached.
     */
    @Override
    public void hideProgressDialog() {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).hideProgressDialog();
    }

    /**
     * Disposes the presenter first so no reply lands on a closed sheet. It then closes the sheet
     * even if state was already saved, and finally asks the host to log out.
     */
    @Override
    public void logOut() {
        if (cartPresenter != null)
            cartPresenter.dispose();
        dismissAllowingStateLoss();

        if (getActivity() != null)
            ((BaseActivity) getActivity()).logout();

    }

    /**
     * Request 1931 is the one onViewBogoClick starts. After a successful subscription, the
     * promotions are fetched again for the same restaurant and order type, with an empty second
     * argument.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1931 && resultCode == Activity.RESULT_OK)
            cartPresenter.getPromotions(getArguments().getString("RESTAURANT_ID"), "", getArguments().getString("extra_order_type"));

    }

    /**
     * Both failure and success of applying a code are drawn by RestaurantOfferViewUpdater; the
     * offers flag is passed through unchanged.
     */
    @Override
    public void onApplyPromoCodeFailure(String message, boolean offers) {
        RestaurantOfferViewUpdater.showOfferStatus(this, message, offers);

    }

    @Override
    public void onApplyPromoCodeSuccess(ApplyPromoCodeResponse response) {
        RestaurantOfferViewUpdater.showPromoCodeApplied(this, response);
    }

    /**
     * Only a FragmentActivity host is kept. Any other context leaves mActivity null, so
     * onCreateView skips injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    /**
     * Hides the banner for this view only; a later render of a non-BOGO response with a title
     * shows it again.
     */
    @OnClick(R.id.imageview_cancel_offer)
    void onCancelBogoClick() {
        groupBogo.setVisibility(View.GONE);
    }

    @Override
    public void onCreatePaymentFailure(String message) {
        RestaurantOfferViewUpdater.showOfferError(this, message);

    }

    @Override
    public void onCreatePaymentSuccess(CreatePaymentResponse response) {
        RestaurantOfferViewUpdater.showPaymentCreated(this, response);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_restaurant_offer, container, false);
        if (mActivity != null) {
            // The component is built from the app-wide component plus a module that holds this
            // fragment as the view, and it then fills cartPresenter.
            AppComponent appComponent = AppControlKt.appControl(mActivity).getAppComponent();
            DaggerRestaurantOfferSheetComponent.builder().
                    restaurantOfferMvpModule(new RestaurantOfferMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectRestaurantOfferBottomSheetFragment(this);
            if (getArguments() != null)
                personalizationSource = getArguments().getString("PERSONALIZATION_EVENT_SOURCE");
            // Must follow injection, since cartPresenter is null until then.
            cartPresenter.setPersonalizationSource(personalizationSource);
        }
        // Views are bound before initUI and the first render, because both use them.
        ButterKnife.bind(this, view);
        initUI();
        // The promotions passed to newInstance are rendered directly, without a request.
        if (getArguments() != null && getArguments().getParcelable("SELECTED_RESTAURANT") != null)
            onRestaurantOfferSuccess(getArguments().getParcelable("SELECTED_RESTAURANT"));

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is disposed before the view goes away, so its callbacks do not touch
        // unbound views.
        if (cartPresenter != null)
            cartPresenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onLifeTimeSubscriptionFailed(String message) {
        RestaurantOfferViewUpdater.showOfferNotice(this, message);
    }

    @Override
    public void onMambaError(MambaError mambaError) {

    }

    @Override
    public void onRestaurantOfferFailure(String message) {

    }

    /**
     * Can run more than once on the same view: once from onCreateView and again whenever the view
     * contract is called with new promotions. Each run replaces the earlier pager setup.
     */
    @Override
    public void onRestaurantOfferSuccess(RestaurantPromoResponse response) {
        // The banner is hidden for BOGO responses and for responses without a title; otherwise it
        // shows the response's image, title and description.
        if (response.isBogo() || TextUtils.isEmpty(response.getTitle()))
            groupBogo.setVisibility(View.GONE);
        else {
            groupBogo.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(mActivity, response.getImageUrl(), imageViewSmilesOffer);
            textViewSubscribeToSmilesTitle.setText(response.getTitle());
            textViewSubscribeToSmilesDesc.setText(response.getDescription());
        }
        RestaurantPromoResponse.OfferState offerState = response.getOfferState();
        RestaurantOffersFragment[] fragments = null;
        ArrayList<String> titles = new ArrayList<>();
        // Each offer state decides which voucher groups become pages. PROMO, CASH and BOGO build
        // one page and add no titles, so the tabs are hidden. BOGO_PROMO and BOGO_CASH build two
        // pages, the all-vouchers group first, each with its own title.
        switch (offerState) {
            case PROMO:
                fragments = new RestaurantOffersFragment[]{RestaurantOffersFragment.newInstance(response.getPromotions().getPromoVouchers())};
                break;
            case CASH:
                fragments = new RestaurantOffersFragment[]{RestaurantOffersFragment.newInstance(response.getCashVouchers().getPromoVouchers())};
                break;
            case BOGO_PROMO:
                fragments = new RestaurantOffersFragment[]{
                        RestaurantOffersFragment.newInstance(response.getAll().getPromoVouchers()),
                        RestaurantOffersFragment.newInstance(response.getPromotions().getPromoVouchers())
                };
                titles.add(response.getAll().getTitle());
                titles.add(response.getPromotions().getTitle());

                break;
            case BOGO_CASH:
                fragments = new RestaurantOffersFragment[]{
                        RestaurantOffersFragment.newInstance(response.getAll().getPromoVouchers()),
                        RestaurantOffersFragment.newInstance(response.getCashVouchers().getPromoVouchers())
                };
                titles.add(response.getAll().getTitle());
                titles.add(response.getCashVouchers().getTitle());
                break;
            case BOGO:
                fragments = new RestaurantOffersFragment[]{
                        RestaurantOffersFragment.newInstance(response.getAll().getPromoVouchers()),
                };
                break;
            // Both states build one page and one tab title per entry of getOffers; for example,
            // three entries give three pages titled in list order.
            case PROMO_CASH:
            case ALL:
                fragments = new RestaurantOffersFragment[response.getOffers().size()];
                for (int i = 0; i < response.getOffers().size(); i++)
                    titles.add(response.getOffers().get(i).getTitle());
                for (int i = 0; i < response.getOffers().size(); i++)
                    fragments[i] = RestaurantOffersFragment.newInstance(response.getOffers().get(i).getPromoVouchers());

                break;
        }
        // If no case matched, fragments stays null and the previous pager and tabs are left as
        // they were.
        if (fragments != null) {
            // A mediator from an earlier render is detached so it stops linking the tabs to the
            // old adapter before the new adapter is set.
            if (tabLayoutMediator != null) {
                tabLayoutMediator.detach();
                tabLayoutMediator = null;
            }
            if (pageChangeCallback != null)
                viewpagerOffers.unregisterOnPageChangeCallback(pageChangeCallback);
            RestaurantOfferPagerAdapter restaurantOfferPagerAdapter = new RestaurantOfferPagerAdapter(mActivity, fragments);
            viewpagerOffers.setAdapter(restaurantOfferPagerAdapter);
            // All pages are kept alive; for example, three pages give a limit of 3. ViewPager2
            // rejects a limit below 1, so at least 1 is passed.
            viewpagerOffers.setOffscreenPageLimit(Math.max(1, restaurantOfferPagerAdapter.getItemCount()));
            if(titles.size()>0) {
                categoriesTabs.setVisibility(View.VISIBLE);
                // Tab text is read from titles by position, which holds one title per page
                // whenever tabs are shown.
                tabLayoutMediator = new TabLayoutMediator(categoriesTabs, viewpagerOffers, (tab, position) -> tab.setText(titles.get(position)));
                tabLayoutMediator.attach();
            }else{
                categoriesTabs.setVisibility(View.GONE);
            }
            // Every page selection tells the adapter that all of its data changed, so it refreshes
            // its pages as the user swipes.
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    restaurantOfferPagerAdapter.notifyDataSetChanged();
                }
            };
            viewpagerOffers.registerOnPageChangeCallback(pageChangeCallback);
        }


    }

    /**
     * Opens the subscription screen with the foodPlatform extra, and its result returns to
     * onActivityResult under request 1931. Nothing happens while the fragment is detached.
     */
    @OnClick(R.id.view_bogo)
    void onViewBogoClick() {
        if (getActivity() != null) {
            Intent buySmilesIntent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getSmileSubscriptionActivity(getActivity());
            buySmilesIntent.putExtra("foodPlatform", true);
            startActivityForResult(buySmilesIntent, 1931);
        }


    }

    @Override
    public void showProgressDialog() {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showProgressDialog();
    }
}
