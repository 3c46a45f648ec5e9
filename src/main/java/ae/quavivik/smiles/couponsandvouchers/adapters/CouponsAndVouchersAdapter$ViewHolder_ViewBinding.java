/*
 * Binds and releases the ten views of one CouponsAndVouchersAdapter row holder. The constructor
 * finds each view by id in the row layout and assigns it, with its declared type, to the holder's
 * field. unbind nulls the same ten fields and drops the holder reference. A binding can be unbound
 * once; a second unbind throws.
 */
package ae.quavivik.smiles.couponsandvouchers.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponsAndVouchersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CouponsAndVouchersAdapter.ViewHolder target;

    public CouponsAndVouchersAdapter$ViewHolder_ViewBinding(CouponsAndVouchersAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, and the quoted text names the field in that message. textviewDateTitle
        // takes the view with id textview_expired.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.expireText = Utils.findRequiredViewAsType(source, R.id.expireText, "field 'expireText'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.imageViewGiftVoucher = Utils.findRequiredViewAsType(source, R.id.imageView_gift_voucher, "field 'imageViewGiftVoucher'", ImageView.class);
        target.giftForYouText = Utils.findRequiredViewAsType(source, R.id.gift_for_you_text, "field 'giftForYouText'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.linearLayoutExpiredDate = Utils.findRequiredViewAsType(source, R.id.linearlayout_expired_date, "field 'linearLayoutExpiredDate'", LinearLayout.class);
        target.textviewExpiredDate = Utils.findRequiredViewAsType(source, R.id.textview_expired_date, "field 'textviewExpiredDate'", TextView.class);
        target.textviewDateTitle = Utils.findRequiredViewAsType(source, R.id.textview_expired, "field 'textviewDateTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponsAndVouchersAdapter.ViewHolder target = this.target;
        // A second unbind fails here with an explicit error. The target reference is cleared
        // before its fields, so the binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.expireText = null;
        target.icon = null;
        target.imageViewGiftVoucher = null;
        target.giftForYouText = null;
        target.layout = null;
        target.linearLayoutExpiredDate = null;
        target.textviewExpiredDate = null;
        target.textviewDateTitle = null;
    }
}
