/*
 * Binds the benefits title, recycler and add button from the inflated view, and each lookup throws
 * if the id is missing or the view has the wrong type. The button's click goes to
 * onAddMembershipButtonClick through a debouncing listener, which ignores a click that follows
 * another too closely.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MembershipLandingPageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MembershipLandingPageFragment target;
    /**
     * Reference to the bound add button, held for as long as this binding lives.
     */
    private View add_membership_button;

    public MembershipLandingPageFragment_ViewBinding(MembershipLandingPageFragment target, View source) {
        super(target, source);
        this.target = target;
        target.benefitsTitle = Utils.findRequiredViewAsType(source, R.id.benefits_title, "field 'benefitsTitle'", TextView.class);
        target.benefitsRecycler = Utils.findRequiredViewAsType(source, R.id.benefits_recycler, "field 'benefitsRecycler'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click method, and the message names both for
        // the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.add_membership_button, "field 'applyNowButton' and method 'onAddMembershipButtonClick'");
        target.applyNowButton = Utils.castView(view, R.id.add_membership_button, "field 'applyNowButton'", Button.class);
        add_membership_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddMembershipButtonClick();
            }
        });
    }
}
