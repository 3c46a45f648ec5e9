/*
 * Binds the device purchase screen's layout into the fields of a DevicePurchaseActivity and routes
 * its clicks to the activity's handler methods. The constructor first lets the base binding do its
 * work, then looks up each view in source by id. findRequiredViewAsType and findRequiredView fail
 * with an error naming the field or method when a required view is absent or has the wrong type.
 * Views that also take clicks are fetched untyped, cast for the field, remembered in one of the
 * view fields and given a DebouncingOnClickListener. That listener ignores a repeat click that
 * arrives before the first one has been handled, so a double tap triggers its handler once.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevicePurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled and whose click methods are called; it is captured by
     * every listener below.
     */
    private DevicePurchaseActivity target;

    /**
     * This and the following view fields hold each view that was given a click listener, so the
     * binding keeps a reference to them after the constructor returns.
     */
    private View view7f0a01da;

    private View view7f0a028f;

    private View view7f0a0a53;

    private View view7f0a028c;

    private View view7f0a13f3;

    private View view7f0a0c5e;

    private View view7f0a1502;

    public DevicePurchaseActivity_ViewBinding(final DevicePurchaseActivity target, View source) {
        // The base binding runs first, so views it binds are already set before this screen's own
        // fields are filled.
        super(target, source);

        this.target = target;

        View view;
        target.scrollviewLl = Utils.findRequiredViewAsType(source, R.id.scrollview_ll, "field 'scrollviewLl'", NestedScrollView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
        target.specificationsRecycler = Utils.findRequiredViewAsType(source, R.id.specifications_recycler, "field 'specificationsRecycler'", RecyclerView.class);
        target.paymentRecycler = Utils.findRequiredViewAsType(source, R.id.payment_recycler, "field 'paymentRecycler'", RecyclerView.class);
        // The view is needed both as a typed field and as a click source, so it is looked up once
        // and then cast. The description string appears in the error if the view is missing or is
        // not a Button.
        view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btnProceed' and method 'onProceedClick'");
        target.btnProceed = Utils.castView(view, R.id.btn_proceed, "field 'btnProceed'", Button.class);
        view7f0a01da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceedClick();
            }
        });
        target.accountsLayout = Utils.findRequiredViewAsType(source, R.id.accounts_layout, "field 'accountsLayout'", LinearLayout.class);
        // The overlay is stored as a plain View with no cast, so any view type with this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay' and method 'onOverLayClick'");
        target.mOverlay = view;
        view7f0a0c5e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverLayClick();
            }
        });
        target.accountsRecycler = Utils.findRequiredViewAsType(source, R.id.accounts_recycler, "field 'accountsRecycler'", RecyclerView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.tv_paysmart_error, "field 'errorView'", TextView.class);
        // A CheckBox toggles its checked state before its click listener runs, so onTermsClick
        // sees the new state.
        view = Utils.findRequiredView(source, R.id.cb_terms_and_conditions, "field 'mCBTermsAndConditions' and method 'onTermsClick'");
        target.mCBTermsAndConditions = Utils.castView(view, R.id.cb_terms_and_conditions, "field 'mCBTermsAndConditions'", CheckBox.class);
        view7f0a028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClick();
            }
        });
        target.mLLTerms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'mLLTerms'", LinearLayout.class);
        target.limitationText = Utils.findRequiredViewAsType(source, R.id.limitation_text, "field 'limitationText'", TextView.class);
        target.llDataSharingTerms = Utils.findRequiredViewAsType(source, R.id.ll_data_sharing_terms, "field 'llDataSharingTerms'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_data_sharing, "field 'cbDataSharing' and method 'onDataSharingCheckBoxClick'");
        target.cbDataSharing = Utils.castView(view, R.id.cb_data_sharing, "field 'cbDataSharing'", CheckBox.class);
        view7f0a028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDataSharingCheckBoxClick();
            }
        });
        // The data sharing label gets its own handler, separate from the checkbox's
        // onDataSharingCheckBoxClick.
        view = Utils.findRequiredView(source, R.id.tv_data_sharing, "field 'tvDataSharing' and method 'onDataSharingClick'");
        target.tvDataSharing = Utils.castView(view, R.id.tv_data_sharing, "field 'tvDataSharing'", TextView.class);
        view7f0a13f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDataSharingClick();
            }
        });
        // This view and tv_terms_and_conditions are bound only for clicks; the activity keeps no
        // field for either.
        view = Utils.findRequiredView(source, R.id.ll_accounts, "method 'onArrowClick'");
        view7f0a0a53 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrowClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "method 'onTermsAndConditionsLabelClick'");
        view7f0a1502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsAndConditionsLabelClick();
            }
        });
    }
}
