/*
 * Binds the item-unavailable sheet's OK button, title and subtitle by id, and routes clicks on OK
 * and on the add-new-order view to their two handlers. unbind detaches both listeners and clears
 * the references. The OK button is both a field and a click target, so its single lookup is cast
 * to Button. btn_add_new_order is held only as a plain View for its listener.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemUnavailableBottomSheetFragment_ViewBinding implements Unbinder {

    private ItemUnavailableBottomSheetFragment target;

    private View btnOkayView;
    private View btnAddNewOrderView;

    public ItemUnavailableBottomSheetFragment_ViewBinding(final ItemUnavailableBottomSheetFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.btn_okay, "field 'buttonOkay' and method 'onBtnOkayClick'");
        // Throws if the view under btn_okay is not a Button, and the field name appears in the
        // message.
        target.buttonOkay = Utils.castView(view, R.id.btn_okay, "field 'buttonOkay'", Button.class);
        btnOkayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnOkayClick();
            }
        });

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
        target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'textViewSubTitle'", TextView.class);
        // No field on the fragment receives this view; it is stored here only so that unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.btn_add_new_order, "method 'onBtnAddNewOrderClick'");
        btnAddNewOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAddNewOrderClick();
            }
        });
    }

    @Override
    public void unbind() {

        // The title and subtitle fields on the fragment are left as they are; only the listeners
        // and references kept here are cleared.
        target = null;

        btnOkayView.setOnClickListener(null);
        btnOkayView = null;

        btnAddNewOrderView.setOnClickListener(null);
        btnAddNewOrderView = null;

    }

}
