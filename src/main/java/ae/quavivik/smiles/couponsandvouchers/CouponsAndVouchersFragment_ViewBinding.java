/*
 * ButterKnife binding for the fragment. It looks up the required views in the inflated layout,
 * assigns them to the fragment's fields, and wires the All, Received and Sent buttons to their
 * click methods.
 */
package ae.quavivik.smiles.couponsandvouchers;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CouponsAndVouchersFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CouponsAndVouchersFragment target;

    private View allButtonView;
    private View receivedButtonView;
    private View sentButtonView;

    @UiThread
    public CouponsAndVouchersFragment_ViewBinding(final CouponsAndVouchersFragment target, View source) {
        // The base binding binds the base fragment's views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has a different type.
        target.noResultText = Utils.findRequiredViewAsType(source, R.id.noResultText, "field 'noResultText'", TextView.class);
        target.couponsAndVouchersRecycler = Utils.findRequiredViewAsType(source, R.id.couponsAndVouchersRecycler, "field 'couponsAndVouchersRecycler'", SuperRecyclerView.class);
        target.giftScrollView = Utils.findRequiredViewAsType(source, R.id.gift_scroll_view, "field 'giftScrollView'", HorizontalScrollView.class);

        View view;
        // Each button is looked up once, used for both the field and the listener, and kept in a
        // field of this binding.
        view = Utils.findRequiredView(source, R.id.all_button, "field 'allButton' and method 'onAllButtonClick'");
        target.allButton = Utils.castView(view, R.id.all_button, "field 'allButton'", Button.class);
        allButtonView = view;
        // The debouncing listener guards against rapid repeat taps and calls the same method that
        // the fragment's @OnClick names, so the pager moves with each tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.received_button, "field 'receivedButton' and method 'onReceivedButtonClick'");
        target.receivedButton = Utils.castView(view, R.id.received_button, "field 'receivedButton'", Button.class);
        receivedButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReceivedButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sent_button, "field 'sentButton' and method 'onSentButtonClick'");
        target.sentButton = Utils.castView(view, R.id.sent_button, "field 'sentButton'", Button.class);
        sentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSentButtonClick();
            }
        });

        // The pager is bound last; the button handlers check it for null before using it.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }
}
