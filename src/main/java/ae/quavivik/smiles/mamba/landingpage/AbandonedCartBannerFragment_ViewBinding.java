/*
 * Binds the banner fragment's title, subtitle, image and shimmer views to its fields by id, and
 * wires two clickable views to its handler methods. unbind detaches those listeners and drops the
 * references. Utils.findRequiredView and findRequiredViewAsType throw when an id is missing from
 * the layout or has the wrong type, and the quoted field or method name appears in the message.
 * DebouncingOnClickListener forwards a click to doClick and filters rapid repeat clicks.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AbandonedCartBannerFragment_ViewBinding implements Unbinder {

    private AbandonedCartBannerFragment target;

    /**
     * These views are kept only so that unbind can clear their click listeners.
     */
    private View imageviewCancelAbandonedCart;
    private View textViewAbandonedCartView;

    public AbandonedCartBannerFragment_ViewBinding(final AbandonedCartBannerFragment target, View source) {
        this.target = target;

        target.textViewAbandonedCartTitle = Utils.findRequiredViewAsType(source, R.id.text_view_abandoned_cart_title, "field 'textViewAbandonedCartTitle'", AppCompatTextView.class);
        target.textViewAbandonedCartSubtitle = Utils.findRequiredViewAsType(source, R.id.text_view_abandoned_cart_subtitle, "field 'textViewAbandonedCartSubtitle'", AppCompatTextView.class);
        target.imageViewAbandonedCart = Utils.findRequiredViewAsType(source, R.id.image_view_abandoned_cart, "field 'imageViewAbandonedCart'", ImageView.class);
        target.abandonedCartShimmer = Utils.findRequiredViewAsType(source, R.id.abandonedCartShimmer, "field 'abandonedCartShimmer'", ShimmerFrameLayout.class);
        // One local variable serves both click targets, so each view is stored in its own field
        // before the variable is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.imageview_cancel_abandoned_cart, "method 'onClearAbandonedCart'");
        imageviewCancelAbandonedCart = view;
        // These ids are bound only for their click handlers, so no field on the fragment is
        // assigned for them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearAbandonedCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_abandoned_cart_view, "method 'onAbandonedCartViewClick'");
        textViewAbandonedCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAbandonedCartViewClick();
            }
        });
    }

    @Override
    public void unbind() {

        // After the listeners are removed, clicks on these views no longer reach the fragment, and
        // its handlers cannot run once its views are gone.
        target = null;

        imageviewCancelAbandonedCart.setOnClickListener(null);
        imageviewCancelAbandonedCart = null;

        textViewAbandonedCartView.setOnClickListener(null);
        textViewAbandonedCartView = null;

    }

}
