/*
 * Shows the help-line screen: a customer-care email rendered as a mailto anchor, and five pairs of
 * tappable views. Each pair dials one phone number, read from string resources, through
 * Utils.callNumber. Views are bound by ButterKnife in onCreate, so careEmail is usable only after
 * bind runs.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.utils.Utils;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CallActivity extends BaseActivity {

    @BindView(R.id.careEmail)
    TextView careEmail;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.call);
        // Android N and later take the flags argument; older releases only have the
        // single-argument fromHtml. Both branches build the same anchor text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            careEmail.setText(Html.fromHtml("<a href=\"mailto:" + getString(R.string.care_email) + "\" >" + getString(R.string.care_email) + "</a>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            careEmail.setText(Html.fromHtml("<a href=\"mailto:" + getString(R.string.care_email) + "\" >" + getString(R.string.care_email) + "</a>"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no break: after the home button finishes the activity, every item, home
        // included, still falls through to the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each handler is wired to both a number view and its label view, so tapping either one dials
     * the same number. phoneNumber keeps the last number dialled.
     */
    @OnClick({R.id.number_101, R.id.customerSupport})
    void onCustomerSupportTextClick() {
        phoneNumber = getString(R.string.number_101);
        Utils.callNumber(phoneNumber, this);
    }

    @OnClick({R.id.number_125, R.id.serviceBillInquiry})
    void onServiceBillInquiryTextClick() {
        phoneNumber = getString(R.string.number_125);
        Utils.callNumber(phoneNumber, this);

    }

    @OnClick({R.id.number_121, R.id.prepaidMobileBalanceInquiry})
    void onPrepaidMobileBalanceInquiryTextClick() {
        phoneNumber = getString(R.string.number_121);
        Utils.callNumber(phoneNumber, this);

    }

    @OnClick({R.id.number_0097, R.id.standardOutgoingRoaming})
    void onsStandardOutgoingRoamingTextClick() {
        phoneNumber = getString(R.string.number_0097);
        Utils.callNumber(phoneNumber, this);

    }

    @OnClick({R.id.number_800, R.id.ifDialingWithinDubai})
    void onIfDialingWithinDubaiTextClick() {
        phoneNumber = getString(R.string.number_800);
        Utils.callNumber(phoneNumber, this);

    }
}
