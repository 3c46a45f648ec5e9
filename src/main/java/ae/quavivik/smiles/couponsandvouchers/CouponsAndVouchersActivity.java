/*
 * Opens the coupons and vouchers screen. onCreate sets the screen name before the base class's
 * onCreate runs, inflates the layout and binds views. It then puts
 * CouponsVouchersMainFragment.newInstance(true) in the details container and logs a
 * "coupon_vouchers" analytics event with an empty bundle.
 */
package ae.quavivik.smiles.couponsandvouchers;

import ae.quavivik.smiles.R;

import android.os.Bundle;

import butterknife.ButterKnife;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CouponsAndVouchersActivity extends Hilt_CouponsAndVouchersActivity {

    private void initUI() {
        replaceDetailsFragment(CouponsVouchersMainFragment.newInstance(true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        screenName = "coupon_vouchers_screen";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_and_vouchers);
        ButterKnife.bind(this);
        initUI();
        logEvent("coupon_vouchers", new Bundle());
    }
}
