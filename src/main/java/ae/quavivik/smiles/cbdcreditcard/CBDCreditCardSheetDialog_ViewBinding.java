/*
 * Connects CBDCreditCardSheetDialog to its inflated layout. The constructor looks up each view the
 * dialog uses by id, stores it in the dialog's fields and attaches debounced click listeners that
 * call the dialog's apply and close handlers. unbind drops the dialog reference and detaches both
 * listeners, so the views no longer call into it.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CBDCreditCardSheetDialog_ViewBinding implements Unbinder {
    private CBDCreditCardSheetDialog target;

    /**
     * Kept so that unbind can remove the listeners set on these views.
     */
    private View applyNowButtonView;
    private View closeIconView;

    public CBDCreditCardSheetDialog_ViewBinding(final CBDCreditCardSheetDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.cbdCreditCardImage = Utils.findRequiredViewAsType(source, R.id.cbd_credit_card_image, "field 'cbdCreditCardImage'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.benefitsTitle = Utils.findRequiredViewAsType(source, R.id.benefits_title, "field 'benefitsTitle'", TextView.class);
        target.benefitsRecycler = Utils.findRequiredViewAsType(source, R.id.benefits_recycler, "field 'benefitsRecycler'", RecyclerView.class);
        applyNowButtonView = Utils.findRequiredView(source, R.id.apply_now_button, "method 'onApplyButtonClick'");
        // DebouncingOnClickListener ignores clicks that follow too quickly on the first one, so a
        // fast double tap starts the form once.
        applyNowButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onApplyButtonClick();
            }
        });

        closeIconView = Utils.findRequiredView(source, R.id.close_icon, "method 'onCloseIconClick'");
        closeIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseIconClick();
            }
        });
    }

    public void unbind() {
        // Only the binding's own references and listeners are cleared; the view fields already set
        // on the dialog stay as they are.
        target = null;

        applyNowButtonView.setOnClickListener(null);
        applyNowButtonView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
