/*
 * Connects MinimumOrderBottomSheetFragment to its layout. It stores sub_title and
 * back_to_menu_button on the fragment and attaches debounced click listeners that call
 * onBackToMenuButtonClick and onOkButtonClick. The OK button is kept only in view7f0a0bfb, because
 * the fragment has no field for it. unbind nulls the fragment fields, detaches both listeners, and
 * throws IllegalStateException if called a second time.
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

public class MinimumOrderBottomSheetFragment_ViewBinding implements Unbinder {
    private MinimumOrderBottomSheetFragment target;

    private View view7f0a0111;

    private View view7f0a0bfb;

    @UiThread
    public MinimumOrderBottomSheetFragment_ViewBinding(final MinimumOrderBottomSheetFragment target,
                                                       View source) {
        this.target = target;

        View view;
        target.subTitle = Utils.findRequiredViewAsType(source, ae.quavivik.smiles.R.id.sub_title, "field 'subTitle'", TextView.class);
        // One lookup serves both the field and the click handler. The cast in the next step checks
        // that the view is a Button.
        view = Utils.findRequiredView(source, ae.quavivik.smiles.R.id.back_to_menu_button, "field 'backToMenuButton' and method 'onBackToMenuButtonClick'");
        target.backToMenuButton = Utils.castView(view, ae.quavivik.smiles.R.id.back_to_menu_button, "field 'backToMenuButton'", Button.class);
        view7f0a0111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackToMenuButtonClick();
            }
        });
        // Found with findRequiredView, so a layout without ok_button fails here instead of leaving
        // the click unhandled.
        view = Utils.findRequiredView(source, ae.quavivik.smiles.R.id.ok_button, "method 'onOkButtonClick'");
        view7f0a0bfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MinimumOrderBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subTitle = null;
        target.backToMenuButton = null;

        view7f0a0111.setOnClickListener(null);
        view7f0a0111 = null;
        view7f0a0bfb.setOnClickListener(null);
        view7f0a0bfb = null;
    }
}
