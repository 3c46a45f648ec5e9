/*
 * Binds the cart bottom sheet's title and subtitle views and its two buttons by id, and routes
 * their clicks to onKeepButtonClick and onRemoveButtonClick. unbind removes both listeners. Each
 * button is looked up once with findRequiredView and then cast, so one lookup serves both the
 * field and the click handler.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AbandonedCartBottomSheetFragment_ViewBinding implements Unbinder {
    private AbandonedCartBottomSheetFragment target;

    private View buttonKeepItemView;
    private View buttonRemoveView;

    public AbandonedCartBottomSheetFragment_ViewBinding(final AbandonedCartBottomSheetFragment target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
        target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'textViewSubTitle'", TextView.class);
        // The description names both the field and the method, so a missing id reports both in the
        // exception.
        View view = Utils.findRequiredView(source, R.id.button_keep_item, "field 'backToMenuButton' and method 'onKeepButtonClick'");
        // castView throws when the view under this id is not a Button, and the field name appears
        // in the message.
        target.backToMenuButton = Utils.castView(view, R.id.button_keep_item, "field 'backToMenuButton'", Button.class);
        buttonKeepItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeepButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_remove, "field 'buttonRemove' and method 'onRemoveButtonClick'");
        target.buttonRemove = Utils.castView(view, R.id.button_remove, "field 'buttonRemove'", Button.class);
        // Kept so that unbind can remove this listener.
        buttonRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {

        // Only the two click listeners and references are cleared here; the fields assigned on the
        // fragment keep their views.
        target = null;

        buttonKeepItemView.setOnClickListener(null);
        buttonKeepItemView = null;

        buttonRemoveView.setOnClickListener(null);
        buttonRemoveView = null;

    }


}
