/*
 * Hosts a tabbed coupons-and-vouchers screen. onCreateView binds the views, reads the
 * ACTIVITY_FLAG argument and calls initUI. initUI builds one CouponsAndVouchersFragment per entry
 * of COUPONS_VOUCHERS_LIST and feeds them to a CouponsAndVouchersPagerAdapter behind a ViewPager
 * and TabLayout. The same fragment array is kept so onActivityResult can reload every tab after a
 * successful result. Each page selection, and the page shown at start, is reported through
 * logEvent, which maps the page index to an event name.
 */
package ae.quavivik.smiles.couponsandvouchers;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.couponsandvouchers.adapters.CouponsAndVouchersPagerAdapter;
import ae.quavivik.smiles.util.Util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CouponsVouchersMainFragment extends BaseFragment {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    /**
     * Read from the arguments in onCreateView before initUI runs. initUI uses it to choose between
     * a back-button toolbar set as the activity's action bar and a toolbar with no navigation
     * icon.
     */
    boolean activityFlag = false;

    /**
     * Status keys passed to the child fragments. Their order fixes the tab order, so indices 0, 1
     * and 2 must stay in step with the event names in logEvent.
     */
    public static final String[] COUPONS_VOUCHERS_LIST = {"active", "redeemed", "expired"};
    public static final String[] COUPONS_VOUCHERS_GIFT_LIST = {"all", "received", "sent"};

    /**
     * Filled in initUI and null until then, which is why onActivityResult checks it before
     * reloading.
     */
    private CouponsAndVouchersFragment[] couponsAndVouchersFragment;

    public CouponsVouchersMainFragment() {
        // Required empty public constructor
    }


    /**
     * Creates a new instance of this fragment.
     *
     * @param param1 Not used.
     * @param param2 Whether the fragment is hosted directly by an activity and shows a back button.
     * @return A new instance of fragment CouponsVouchersMainFragment.
     */
    public static CouponsVouchersMainFragment newInstance(String param1, boolean param2) {
        // The flag goes into the arguments bundle rather than a field, so it survives the fragment
        // being recreated by the system.
        CouponsVouchersMainFragment fragment = new CouponsVouchersMainFragment();
        Bundle args = new Bundle();
        args.putBoolean("ACTIVITY_FLAG", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static CouponsVouchersMainFragment newInstance(boolean param2) {
        return newInstance(null, param2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results trigger work. Request codes 100 and 1234 also set the
        // load-vouchers-list preference before the tabs reload; any other code only reloads them.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 || requestCode == 1234) {
                SharedPreferencesManager.getInstance().setLoadVouchersList(true);
            }
            if (couponsAndVouchersFragment != null) {
                for (CouponsAndVouchersFragment couponsAndVouchersFragment : couponsAndVouchersFragment) {
                    couponsAndVouchersFragment.reload();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coupons_vouchers_main, container, false);
        ButterKnife.bind(this, view);
        // Without arguments, activityFlag keeps its false default.
        if (getArguments() != null) {
            activityFlag = getArguments().getBoolean("ACTIVITY_FLAG", false);
        }
        initUI();
        return view;
    }

    private void initUI() {
        // With no host activity the views stay bound but unconfigured, and the fragment array
        // stays null.
        if (getActivity() == null) {
            return;
        }
        appBarLayout.setBackgroundResource(R.drawable.app_bar_gradient_background);
        if (activityFlag) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.back_icon));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            });
        } else {
            toolbar.setNavigationIcon(null);
            // 16 dp is converted to pixels for this device's density and applied as end padding on
            // the title, only in the no-icon case.
            final int paddingRight = (int) Util.convertDpToPixel(16, getActivity());
            toolbarTitle.setPaddingRelative(0, 0, paddingRight, 0);
        }
        toolbarTitle.setText(R.string.couponsVouchers);
        couponsAndVouchersFragment = new CouponsAndVouchersFragment[COUPONS_VOUCHERS_LIST.length];
        for (int i = 0; i < couponsAndVouchersFragment.length; i++) {
            // Each child gets its status key; only the first, at index 0, is passed true as the
            // second argument.
            couponsAndVouchersFragment[i] = CouponsAndVouchersFragment.newInstance(COUPONS_VOUCHERS_LIST[i], i == 0);
        }
        CouponsAndVouchersPagerAdapter stepPagerAdapter = new CouponsAndVouchersPagerAdapter(getChildFragmentManager(), getActivity(), couponsAndVouchersFragment);
        // With a limit equal to the page count (3 here), every page stays created instead of being
        // destroyed when off screen, so all tabs keep their state and can be reloaded together.
        pager.setOffscreenPageLimit(stepPagerAdapter.getCount());
        pager.setAdapter(stepPagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // Custom tab views are set after setupWithViewPager because that call rebuilds the tabs
        // from the adapter, which would drop any views set earlier.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(stepPagerAdapter.getTabView(i));
            }

        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                logEvent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected is not called for the page shown when the adapter is first set, so the
        // initial page is logged here.
        logEvent(pager.getCurrentItem());

    }

    /**
     * Example: swiping from the first tab to the second gives position 1 and logs
     * coupon_vouchers_redeemed. Indices outside 0 to 3 log nothing.
     */
    private void logEvent(int position) {
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                logEvent("coupon_vouchers_active", bundle);
                break;
            case 1:
                logEvent("coupon_vouchers_redeemed", bundle);
                break;
            case 2:
                logEvent("coupon_vouchers_expired", bundle);
                break;
            case 3:
                logEvent("coupon_vouchers_gift", bundle);
                break;
            default:
                break;

        }
    }

}
