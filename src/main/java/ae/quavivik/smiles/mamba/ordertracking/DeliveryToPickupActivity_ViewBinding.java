/*
 * Binds the activity's view fields to their layout views, looking each one up by id in source and
 * checking its type. A missing or mistyped view throws with the field name in the message. It adds
 * no click listeners and keeps no views, so it declares no unbind of its own and only holds the
 * target.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class DeliveryToPickupActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeliveryToPickupActivity target;

    public DeliveryToPickupActivity_ViewBinding(DeliveryToPickupActivity target, View source) {
        // The base class binding runs first with the same target and source.
        super(target, source);

        this.target = target;

        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        // Seven fields follow in declaration order, and each lookup uses that field's own id.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", AppCompatTextView.class);
        target.orderFromTv = Utils.findRequiredViewAsType(source, R.id.orderFromTv, "field 'orderFromTv'", AppCompatTextView.class);
        target.workTv = Utils.findRequiredViewAsType(source, R.id.workTv, "field 'workTv'", AppCompatTextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", AppCompatTextView.class);
        target.moreItemsTv = Utils.findRequiredViewAsType(source, R.id.moreItemsTv, "field 'moreItemsTv'", AppCompatTextView.class);
        target.orderItemsRv = Utils.findRequiredViewAsType(source, R.id.orderItemsRv, "field 'orderItemsRv'", RecyclerView.class);
    }
}
