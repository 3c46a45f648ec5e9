/*
 * Shows a user's vouchers for one list name, in one of two layouts. Usually it is a single paged
 * list. For the "gift" list with no sub-list, it is instead three swipeable child pages, each an
 * instance of this same fragment. In list mode, each page is built as a GetVouchersListRequest and
 * sent through the injected presenter, which answers through onGetVouchersListSuccess or
 * onGetVouchersListFailure. Pages are appended to allVouchers, and onMoreAsked advances pageNo
 * while shouldLoadMore is true. onCreateView must inject, bind views and read arguments before
 * initUI runs, because initUI uses the presenter, the views and listName. Tapping a voucher opens
 * a detail activity carrying the ids and codes of the whole list.
 */
package ae.quavivik.smiles.couponsandvouchers;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListRequest;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListResponse;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.couponsandvouchers.adapters.CouponsAndVouchersAdapter;
import ae.quavivik.smiles.couponsandvouchers.adapters.CouponsAndVouchersPagerAdapter;
import ae.quavivik.smiles.couponsandvouchers.di.component.DaggerCouponsAndVouchersComponent;
import ae.quavivik.smiles.couponsandvouchers.di.module.CouponsAndVouchersMvpModule;
import ae.quavivik.smiles.couponsandvouchers.mvp.CouponAndVouchersPresenter;
import ae.quavivik.smiles.couponsandvouchers.mvp.CouponsAndVouchersContract$View;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftReceivedActivity;
import ae.quavivik.smiles.interfaces.OnVoucherSelectedListener;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity;
import ae.quavivik.smiles.ui.videotutorial.fragments.YouTubeVideoPlayerFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the presenter's view, the recycler's load-more listener and the adapter's voucher-tap
 * listener.
 */
public class CouponsAndVouchersFragment extends BaseFragment implements CouponsAndVouchersContract$View, OnMoreListener, OnVoucherSelectedListener {

    @BindView(R.id.all_button)
    Button allButton;

    @BindView(R.id.received_button)
    Button receivedButton;

    @BindView(R.id.sent_button)
    Button sentButton;

    @Inject
    CouponAndVouchersPresenter couponsAndVouchersPresenter;

    @BindView(R.id.noResultText)
    TextView noResultText;

    @BindView(R.id.couponsAndVouchersRecycler)
    SuperRecyclerView couponsAndVouchersRecycler;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.gift_scroll_view)
    HorizontalScrollView giftScrollView;

    /**
     * List name sent with every request. The value "gift" (in any case) with no sub-list switches
     * initUI to the pager layout.
     */
    private String listName;
    /**
     * Optional sub-list read from SUB_LIST_NAME_KEY; it is only added to requests when non-empty.
     */
    private String subListName;
    private CouponsAndVouchersAdapter couponsAndVouchersAdapter;
    /**
     * Page number to request next, starting at 1. A value of 1 also makes onGetVouchersListSuccess
     * create a new adapter.
     */
    private int pageNo = 1;
    /**
     * Set to true after a non-empty page, and false after an empty page or a reset; it gates
     * onMoreAsked.
     */
    private boolean shouldLoadMore = false;
    /**
     * Collects every loaded page. This list is passed to each adapter this fragment creates.
     */
    private ArrayList<Voucher> allVouchers = new ArrayList<>();
    /**
     * Child pages in gift mode, one for each of the first three COUPONS_VOUCHERS_GIFT_LIST
     * entries; never assigned in list mode.
     */
    private CouponsAndVouchersFragment[] couponsAndVouchersFragment;
    /**
     * Read from SHOW_VIDEO_KEY; in list mode it makes the presenter fetch a video tutorial.
     */
    private boolean showVideoPreview;

    /**
     * Picks the layout from listName and subListName. With no activity, no layout is set up, but
     * the personalization and tooltip events are still registered.
     */
    private void initUI() {
        if (getActivity() != null) {
            if (listName.equalsIgnoreCase("gift") && StringUtils.isEmpty(subListName)) {
                couponsAndVouchersFragment = new CouponsAndVouchersFragment[3];
                for (int i = 0; i < couponsAndVouchersFragment.length; i++) {
                    // Each child gets the same listName and sub-list entry i. When that entry is
                    // non-empty, the child's own initUI takes the list branch rather than building
                    // another pager.
                    couponsAndVouchersFragment[i] = newInstance(listName, CouponsVouchersMainFragment.COUPONS_VOUCHERS_GIFT_LIST[i]);
                }

                CouponsAndVouchersPagerAdapter adapter = new CouponsAndVouchersPagerAdapter(getChildFragmentManager(), getActivity(), couponsAndVouchersFragment);
                // An offscreen limit equal to the page count keeps the pages on either side of the
                // current one, so all three stay loaded.
                pager.setOffscreenPageLimit(adapter.getCount());
                pager.setAdapter(adapter);
                giftScrollView.setVisibility(View.VISIBLE);
                pager.setVisibility(View.VISIBLE);
                couponsAndVouchersRecycler.setVisibility(View.GONE);
                // Pull-to-refresh is disabled in gift mode.
                if (refreshLayout != null) {
                    refreshLayout.setEnabled(false);
                }
                // Runs before the page listener is added, so this first call only highlights All
                // and moves to page 0.
                onAllButtonClick();
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i2) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Keeps the tab buttons in step with swipes: page 0 is All, 1 is Received
                        // and 2 is Sent; other indexes change nothing.
                        switch (i) {
                            case 0:
                                onAllButtonClick();
                                break;

                            case 1:
                                onReceivedButtonClick();
                                break;

                            case 2:
                                onSentButtonClick();
                                break;


                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            } else {

                // Resets paging so a freshly created view starts from page 1 with an empty list.
                pageNo = 1;
                shouldLoadMore = false;
                allVouchers.clear();

                if (refreshLayout != null) {
                    // Pull-to-refresh only calls cancelSwipeRefresh; it does not reload the list.
                    refreshLayout.setOnRefreshListener(this::cancelSwipeRefresh);
                }
                // Registers this fragment for load-more callbacks with a threshold of 1; calls
                // arrive in onMoreAsked.
                couponsAndVouchersRecycler.setupMoreListener(this, 1);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                couponsAndVouchersRecycler.setLayoutManager(layoutManager);
                loadVouchersList();
                giftScrollView.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                couponsAndVouchersRecycler.setVisibility(View.VISIBLE);
                if (showVideoPreview) {
                    // The result comes back in onloadVideoTutorialSuccess or
                    // onloadVideoTutorialFailure.
                    couponsAndVouchersPresenter.loadVideoTutorial();
                }
            }
        }
        // Runs in both modes, including when there was no activity.
        registerPersonalizationEvent();
        couponsAndVouchersPresenter.registerTooltipEvent("myvouchers");
    }

    /**
     * Sends the request for the current pageNo. It returns without sending once the fragment is
     * detached or its activity is finishing or destroyed.
     */
    private void loadVouchersList() {
        if (!isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        couponsAndVouchersRecycler.getProgressView().setVisibility(View.GONE);
        // Clears any empty view left by an earlier failure or an empty first page.
        couponsAndVouchersRecycler.getEmptyView().setVisibility(View.GONE);
        loadSwipeRefresh();
        GetVouchersListRequest getVouchersListRequest = new GetVouchersListRequest();
        // Msisdn and language are read from shared preferences each time, so every page uses the
        // current values.
        getVouchersListRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        getVouchersListRequest.setListName(listName);
        if (!StringUtils.isEmpty(subListName)) {
            getVouchersListRequest.setSubListName(subListName);
        }
        // Example: after the first load, the third onMoreAsked call sends pageNo 4.
        getVouchersListRequest.setPageNo(pageNo);
        getVouchersListRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        couponsAndVouchersPresenter.loadCouponsAndVouchers(getVouchersListRequest);
    }

    /**
     * Stores listName and the video flag in the arguments read back in onCreateView. No sub-list
     * key is set, so subListName comes back null.
     */
    public static CouponsAndVouchersFragment newInstance(String listName, boolean showVideoPreview) {
        CouponsAndVouchersFragment fragment = new CouponsAndVouchersFragment();
        Bundle args = new Bundle();
        args.putString("LIST_NAME_KEY", listName);
        args.putBoolean("SHOW_VIDEO_KEY", showVideoPreview);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports that the voucher list was shown, tagged with the account type and the base class's
     * personalizationSource.
     */
    private void registerPersonalizationEvent() {
        RegisterPersonalizationEventRequest personalizationEventRequest = new RegisterPersonalizationEventRequest();
        personalizationEventRequest.setEventName("home_myvouchers");
        personalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        personalizationEventRequest.setSource(personalizationSource);
        couponsAndVouchersPresenter.registerPersonalizationEvent(personalizationEventRequest);
    }

    private void resetShouldLoadMore() {
        shouldLoadMore = false;
    }

    /**
     * Empties allVouchers and installs a new adapter over it. Nothing happens before the first
     * adapter exists.
     */
    public void clearList() {
        if (allVouchers != null && couponsAndVouchersAdapter != null) {
            allVouchers.clear();
            couponsAndVouchersAdapter = new CouponsAndVouchersAdapter(allVouchers, getActivity(), listName, subListName, this);
            couponsAndVouchersAdapter.notifyDataSetChanged();
            couponsAndVouchersRecycler.setAdapter(couponsAndVouchersAdapter);
        }
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void logOut() {
    }

    /**
     * Highlights only All and smooth-scrolls the pager to page 0. Click and swipe handlers both
     * route through here.
     */
    @OnClick(R.id.all_button)
    void onAllButtonClick() {
        allButton.setSelected(true);
        receivedButton.setSelected(false);
        sentButton.setSelected(false);
        if (pager != null) {
            pager.setCurrentItem(0, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupons_and_vouchers, container, false);
        if (getActivity() != null) {
            // Builds the feature component from the app component and injects the presenter. The
            // module is given this fragment as its view.
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerCouponsAndVouchersComponent.builder().couponsAndVouchersMvpModule(new CouponsAndVouchersMvpModule(
                    this)).appComponent(appComponent).build().injectCouponsAndVouchersFragment(this);
            // Injection happens only when an activity exists; otherwise the presenter field stays
            // unset.
            couponsAndVouchersPresenter.setPersonalizationSource(personalizationSource);
        }
        // Binding must come before initUI, which touches these views.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            listName = getArguments().getString("LIST_NAME_KEY");
            // This key is present only for fragments made by newInstance(String, String).
            subListName = getArguments().getString("SUB_LIST_NAME_KEY");
            showVideoPreview = getArguments().getBoolean("SHOW_VIDEO_KEY", false);
        }
        // Runs on every view creation, so a recreated view reloads from page 1.
        initUI();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is injected only when onCreateView had an activity.
        if (couponsAndVouchersPresenter != null) {
            couponsAndVouchersPresenter.dispose();
        }
    }

    /**
     * Hides every spinner and shows the empty view with the message, whatever page failed. pageNo
     * and shouldLoadMore are left unchanged.
     */
    @Override
    public void onGetVouchersListFailure(String message) {
        if (!isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        couponsAndVouchersRecycler.getMoreProgressView().setVisibility(View.GONE);
        couponsAndVouchersRecycler.getProgressView().setVisibility(View.GONE);
        couponsAndVouchersRecycler.getEmptyView().setVisibility(View.VISIBLE);
        noResultText.setText(message);
    }

    @Override
    public void onGetVouchersListSuccess(GetVouchersListResponse getVouchersListResponse) {
        if (!isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        // A non-empty page is appended and keeps paging open.
        if (getVouchersListResponse.getVouchers() != null && getVouchersListResponse.getVouchers().size() > 0) {
            shouldLoadMore = true;
            allVouchers.addAll(getVouchersListResponse.getVouchers());
            // The first page gets a new adapter; later pages only need a notify. Example: page 1
            // with 10 vouchers creates the adapter over 10 items, and page 2 with 5 more grows it
            // to 15.
            if (pageNo == 1) {
                couponsAndVouchersAdapter = new CouponsAndVouchersAdapter(allVouchers, getActivity(), listName, subListName, this);
                couponsAndVouchersRecycler.setAdapter(couponsAndVouchersAdapter);
            }
            if (couponsAndVouchersAdapter != null) {
                couponsAndVouchersAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page means there are no vouchers, so the empty view shows. An empty
            // later page only hides the bottom spinner. Either way, paging stops.
            if (pageNo == 1) {
                couponsAndVouchersRecycler.getMoreProgressView().setVisibility(View.GONE);
                couponsAndVouchersRecycler.getProgressView().setVisibility(View.GONE);
                couponsAndVouchersRecycler.getEmptyView().setVisibility(View.VISIBLE);
            } else {
                couponsAndVouchersRecycler.getMoreProgressView().setVisibility(View.GONE);
            }
            shouldLoadMore = false;
        }
    }

    /**
     * Example: after page 1 returns items, reaching the end raises pageNo to 2 and loads it. Once
     * a page comes back empty, later calls only hide the spinner.
     */
    @Override
    public void onMoreAsked(int i, int i1, int i2) {
        if (shouldLoadMore) {
            couponsAndVouchersRecycler.getMoreProgressView().setVisibility(View.VISIBLE);
            pageNo++;
            loadVouchersList();
        } else {
            couponsAndVouchersRecycler.getMoreProgressView().setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.received_button)
    void onReceivedButtonClick() {
        allButton.setSelected(false);
        receivedButton.setSelected(true);
        sentButton.setSelected(false);
        if (pager != null) {
            pager.setCurrentItem(1, true);
        }
    }

    @OnClick(R.id.sent_button)
    void onSentButtonClick() {
        allButton.setSelected(false);
        receivedButton.setSelected(false);
        sentButton.setSelected(true);
        if (pager != null) {
            pager.setCurrentItem(2, true);
        }
    }

    /**
     * On failure, the preview container stays empty.
     */
    @Override
    public void onloadVideoTutorialFailure(GetVideoTutorialResponse response) {
    }

    /**
     * Adds a player fragment to the preview container when the response carries a tutorial. The
     * transaction is skipped if this fragment is no longer added.
     */
    @Override
    public void onloadVideoTutorialSuccess(GetVideoTutorialResponse response) {
        if (response.getVideoTutorial() != null) {
            YouTubeVideoPlayerFragment youTubeVideoPlayerFragment = YouTubeVideoPlayerFragment.Companion.newInstance(response.getVideoTutorial().getThumbnailImageUrl(),
                    response.getVideoTutorial().getVideoUrl(),
                    null,
                    response.getVideoTutorial().getWatchKey(), "voucherListing");
            if (isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .add(R.id.fragment_video_preview_container_view, youTubeVideoPlayerFragment)
                        .commit();
            }
        }
    }

    /**
     * In gift mode, each child page reloads itself and this fragment fetches nothing. Otherwise it
     * clears the list, resets paging and fetches page 1. This gift check also accepts a null or
     * empty listName.
     */
    void reload() {
        if (!StringUtils.isEmpty(listName) && listName.equalsIgnoreCase("gift") && StringUtils.isEmpty(subListName)) {
            for (CouponsAndVouchersFragment couponsAndVouchersFragment : couponsAndVouchersFragment) {
                couponsAndVouchersFragment.reload();
            }
        } else {
            clearList();
            setPageNo(1);
            resetShouldLoadMore();
            loadVouchersList();
        }
    }

    /**
     * Opens GiftReceivedActivity with parallel id and code lists plus the tapped index, so entry i
     * in each list belongs to the same voucher. The tapped voucher is always attached as VOUCHER,
     * even when the list is null or empty.
     */
    @Override
    public void selectReceivedGiftVoucher(ArrayList<Voucher> vouchersList, Voucher currentVoucher, int index) {
        Intent intent = new Intent(getActivity(), GiftReceivedActivity.class);
        if (vouchersList != null && !vouchersList.isEmpty()) {
            ArrayList<String> voucherIdsList = new ArrayList<>();
            ArrayList<String> voucherCodesList = new ArrayList<>();

            for (Voucher voucher : vouchersList) {
                voucherIdsList.add(voucher.getVoucherId());
                voucherCodesList.add(voucher.getVoucherCode());
            }
            intent.putStringArrayListExtra("VOUCHER_IDS_LIST_KEY", voucherIdsList);
            intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", voucherCodesList);
            intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", index);
        }
        intent.putExtra("VOUCHER", currentVoucher);
        startActivity(intent);
    }

    /**
     * Sends the same list extras as selectReceivedGiftVoucher to VoucherActivity.
     */
    @Override
    public void selectVoucher(ArrayList<Voucher> vouchersList, Voucher currentVoucher, int index) {
        Intent intent = new Intent(getActivity(), VoucherActivity.class);
        if (vouchersList != null && !vouchersList.isEmpty()) {
            ArrayList<String> voucherIdsList = new ArrayList<>();
            ArrayList<String> voucherCodesList = new ArrayList<>();

            for (Voucher voucher : vouchersList) {
                voucherIdsList.add(voucher.getVoucherId());
                voucherCodesList.add(voucher.getVoucherCode());
            }
            intent.putStringArrayListExtra("VOUCHER_IDS_LIST_KEY", voucherIdsList);
            intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", voucherCodesList);
            intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", index);
        }

        // Started from the parent fragment with request code 100, so the result goes to the
        // parent; with no parent fragment, nothing opens.
        if (getParentFragment() != null) {
            getParentFragment().startActivityForResult(intent, 100);
        }
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    /**
     * Builds the gift child pages. The video preview is off, and the sub-list key is added to the
     * arguments Bundle that the other overload created.
     */
    public static CouponsAndVouchersFragment newInstance(String listName, String subListName) {
        CouponsAndVouchersFragment fragment = newInstance(listName, false);
        fragment.getArguments().putString("SUB_LIST_NAME_KEY", subListName);
        return fragment;
    }
}
