/*
 * Links OfferLimitReachedBottomSheetFragment to its layout. It fills the title and subtitle
 * TextViews and the two Button fields, then attaches debounced click listeners: button_keep_item
 * calls onKeepButtonClick and button_remove calls onRemoveButtonClick. Each clickable view is also
 * kept in a private field so that unbind can remove its listener. unbind clears the four fragment
 * fields and both listeners. A second call throws IllegalStateException because target is already
 * null.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OfferLimitReachedBottomSheetFragment_ViewBinding implements Unbinder {
    private OfferLimitReachedBottomSheetFragment target;

    private View view7f0a020a;

    private View view7f0a0211;

    @UiThread
    public OfferLimitReachedBottomSheetFragment_ViewBinding(final OfferLimitReachedBottomSheetFragment target,
                                                            View source) {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, ae.quavivik.smiles.R.id.title, "field 'textViewTitle'", TextView.class);
        target.textViewSubTitle = Utils.findRequiredViewAsType(source, ae.quavivik.smiles.R.id.sub_title, "field 'textViewSubTitle'", TextView.class);
        // One lookup feeds both the backToMenuButton field and the keep handler. castView then
        // checks that the view is a Button and fails with the description string if it is not.
        view = Utils.findRequiredView(source, ae.quavivik.smiles.R.id.button_keep_item, "field 'backToMenuButton' and method 'onKeepButtonClick'");
        target.backToMenuButton = Utils.castView(view, ae.quavivik.smiles.R.id.button_keep_item, "field 'backToMenuButton'", Button.class);
        view7f0a020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeepButtonClick();
            }
        });
        // The remove button follows the same pattern: field assignment, saved view, then listener.
        view = Utils.findRequiredView(source, ae.quavivik.smiles.R.id.button_remove, "field 'buttonRemove' and method 'onRemoveButtonClick'");
        target.buttonRemove = Utils.castView(view, ae.quavivik.smiles.R.id.button_remove, "field 'buttonRemove'", Button.class);
        view7f0a0211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferLimitReachedBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewSubTitle = null;
        target.backToMenuButton = null;
        target.buttonRemove = null;

        // Listeners are detached before the saved views are nulled, because setOnClickListener
        // needs the reference.
        view7f0a020a.setOnClickListener(null);
        view7f0a020a = null;
        view7f0a0211.setOnClickListener(null);
        view7f0a0211 = null;
    }
}
