/*
 * Binds a coupon screen's layout to typed, final view references in one pass. Either inflate loads
 * the layout or a caller passes an existing tree to bind. bind then looks up each expected child
 * by id and, only when every lookup succeeds, hands them all to the private constructor. A lookup
 * that returns null stops the search and ends in a NullPointerException naming the first absent id
 * in lookup order. The holder keeps no other state, and getRoot returns the outer LinearLayout
 * that bind was given.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; each public field is fixed
 * for the holder's life and points into the same view tree that getRoot returns.
 */
public final class FragmentCouponBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView barCodeImage;

    @NonNull
    public final LinearLayout barCodeLayout;

    @NonNull
    public final ConstraintLayout clAmount;

    /**
     * A ConstraintLayout Group is a helper that applies its visibility to the views it references;
     * it is still found by id and required like every other field here.
     */
    @NonNull
    public final Group groupBalanceAmount;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final LinearLayout linearLayoutBarcode;

    /**
     * Not the root: it is found by id among rootView's descendants, so it is a nested LinearLayout
     * separate from rootView.
     */
    @NonNull
    public final LinearLayout linearLayoutParent;

    @NonNull
    public final LinearLayout linearlayoutExpiredDate;

    @NonNull
    public final LinearLayout onlineCodeLayout;

    @NonNull
    public final AppCompatTextView onlineCodeText;

    @NonNull
    public final LinearLayout onlinePinLayout;

    @NonNull
    public final AppCompatTextView onlinePinSubTitle;

    @NonNull
    public final AppCompatImageView partnerImage;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View qrCodeDisabledImage;

    @NonNull
    public final AppCompatImageView qrCodeImage;

    /**
     * Held as CardView, so card-specific calls can be made on it directly.
     */
    @NonNull
    public final CardView qrCodeLayout;

    @NonNull
    public final AppCompatTextView receivedDate;

    @NonNull
    public final LinearLayout recipientLayout;

    @NonNull
    public final AppCompatTextView recipientName;

    @NonNull
    public final AppCompatTextView recipientNumber;

    @NonNull
    public final AppCompatTextView textViewPartnerName;

    @NonNull
    public final AppCompatTextView textviewExpired;

    @NonNull
    public final AppCompatTextView textviewExpiredDate;

    @NonNull
    public final AppCompatTextView tvBalanceAmount;

    @NonNull
    public final AppCompatTextView tvMsgOnlineVoucher;

    @NonNull
    public final AppCompatTextView tvOutOf;

    @NonNull
    public final AppCompatTextView tvTitleBalanceAmount;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    @NonNull
    public final AppCompatButton useVoucher;

    @NonNull
    public final AppCompatTextView validDate;

    /**
     * viewOne and viewTwo are plain Views, so bind accepts any widget class for their ids.
     */
    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final AppCompatTextView voucherDescription;

    @NonNull
    public final AppCompatTextView voucherName;

    @NonNull
    public final AppCompatTextView voucherText;

    @NonNull
    public final AppCompatTextView zoomIn;

    /**
     * Arguments arrive by position from bind, and many share a type. Two swapped AppCompatTextView
     * arguments would still compile yet wire each field to the other's view. Keep this list, the
     * assignments below and the call in bind in the same order.
     */
    private FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView barCodeImage,
            @NonNull LinearLayout barCodeLayout, @NonNull ConstraintLayout clAmount,
            @NonNull Group groupBalanceAmount, @NonNull AppCompatImageView img, @NonNull AppCompatImageView infoIcon,
            @NonNull LinearLayout linearLayoutBarcode, @NonNull LinearLayout linearLayoutParent,
            @NonNull LinearLayout linearlayoutExpiredDate, @NonNull LinearLayout onlineCodeLayout,
            @NonNull AppCompatTextView onlineCodeText, @NonNull LinearLayout onlinePinLayout,
            @NonNull AppCompatTextView onlinePinSubTitle, @NonNull AppCompatImageView partnerImage,
            @NonNull View qrCodeDisabledImage, @NonNull AppCompatImageView qrCodeImage, @NonNull CardView qrCodeLayout,
            @NonNull AppCompatTextView receivedDate, @NonNull LinearLayout recipientLayout,
            @NonNull AppCompatTextView recipientName, @NonNull AppCompatTextView recipientNumber,
            @NonNull AppCompatTextView textViewPartnerName, @NonNull AppCompatTextView textviewExpired,
            @NonNull AppCompatTextView textviewExpiredDate, @NonNull AppCompatTextView tvBalanceAmount,
            @NonNull AppCompatTextView tvMsgOnlineVoucher, @NonNull AppCompatTextView tvOutOf,
            @NonNull AppCompatTextView tvTitleBalanceAmount, @NonNull AppCompatTextView tvTotalAmount,
            @NonNull AppCompatButton useVoucher, @NonNull AppCompatTextView validDate, @NonNull View viewOne,
            @NonNull View viewTwo, @NonNull AppCompatTextView voucherDescription,
            @NonNull AppCompatTextView voucherName, @NonNull AppCompatTextView voucherText,
            @NonNull AppCompatTextView zoomIn) {
        this.rootView = rootView;
        this.barCodeImage = barCodeImage;
        this.barCodeLayout = barCodeLayout;
        this.clAmount = clAmount;
        this.groupBalanceAmount = groupBalanceAmount;
        this.img = img;
        this.infoIcon = infoIcon;
        this.linearLayoutBarcode = linearLayoutBarcode;
        this.linearLayoutParent = linearLayoutParent;
        this.linearlayoutExpiredDate = linearlayoutExpiredDate;
        this.onlineCodeLayout = onlineCodeLayout;
        this.onlineCodeText = onlineCodeText;
        this.onlinePinLayout = onlinePinLayout;
        this.onlinePinSubTitle = onlinePinSubTitle;
        this.partnerImage = partnerImage;
        this.qrCodeDisabledImage = qrCodeDisabledImage;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeLayout = qrCodeLayout;
        this.receivedDate = receivedDate;
        this.recipientLayout = recipientLayout;
        this.recipientName = recipientName;
        this.recipientNumber = recipientNumber;
        this.textViewPartnerName = textViewPartnerName;
        this.textviewExpired = textviewExpired;
        this.textviewExpiredDate = textviewExpiredDate;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvMsgOnlineVoucher = tvMsgOnlineVoucher;
        this.tvOutOf = tvOutOf;
        this.tvTitleBalanceAmount = tvTitleBalanceAmount;
        this.tvTotalAmount = tvTotalAmount;
        this.useVoucher = useVoucher;
        this.validDate = validDate;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.voucherDescription = voucherDescription;
        this.voucherName = voucherName;
        this.voucherText = voucherText;
        this.zoomIn = zoomIn;
    }

    /**
     * Returns the layout's own top view whether or not inflate attached it to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is attached to
     * nothing.
     */
    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is then called on parent
     * directly.
     */
    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets LayoutInflater give the root layout
        // params from parent. Attaching by hand afterwards makes inflate return the layout's own
        // root rather than parent, and bind needs that root to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if a required child is missing the
            // exception is thrown after root already sits in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view from any source. rootView must hold every id below among its descendants and
     * must itself be a LinearLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static FragmentCouponBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw
        // below; reaching the end of the block means every lookup succeeded. The label shares its
        // name with a local String further down, which Java allows because labels have their own
        // namespace.
        missingId: {
            id = R.id.barCodeImage;
            // findChildViewById searches the children of rootView, not rootView itself. Its
            // generic result is checked against the declared type on assignment, so a view with
            // this id but another class throws ClassCastException here rather than reaching the
            // null check.
            AppCompatImageView barCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (barCodeImage == null) {
                break missingId;
            }

            // Id names do not always match field names: this field is barCodeLayout while its id
            // is bar_code_layout, so trace a view to the layout by its id.
            id = R.id.bar_code_layout;
            LinearLayout barCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (barCodeLayout == null) {
                break missingId;
            }

            id = R.id.cl_amount;
            ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
            if (clAmount == null) {
                break missingId;
            }

            id = R.id.groupBalanceAmount;
            Group groupBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (groupBalanceAmount == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout_barcode;
            LinearLayout linearLayoutBarcode = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBarcode == null) {
                break missingId;
            }

            id = R.id.linearLayout_parent;
            LinearLayout linearLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutParent == null) {
                break missingId;
            }

            id = R.id.linearlayout_expired_date;
            LinearLayout linearlayoutExpiredDate = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutExpiredDate == null) {
                break missingId;
            }

            id = R.id.online_code_layout;
            LinearLayout onlineCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (onlineCodeLayout == null) {
                break missingId;
            }

            id = R.id.online_code_text;
            AppCompatTextView onlineCodeText = ViewBindings.findChildViewById(rootView, id);
            if (onlineCodeText == null) {
                break missingId;
            }

            id = R.id.online_pin_layout;
            LinearLayout onlinePinLayout = ViewBindings.findChildViewById(rootView, id);
            if (onlinePinLayout == null) {
                break missingId;
            }

            id = R.id.online_pin_sub_title;
            AppCompatTextView onlinePinSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (onlinePinSubTitle == null) {
                break missingId;
            }

            id = R.id.partnerImage;
            AppCompatImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
            if (partnerImage == null) {
                break missingId;
            }

            // Declared as View, so any widget class with this id passes the lookup.
            id = R.id.qrCodeDisabledImage;
            View qrCodeDisabledImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeDisabledImage == null) {
                break missingId;
            }

            id = R.id.qrCodeImage;
            AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.qr_code_layout;
            CardView qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeLayout == null) {
                break missingId;
            }

            id = R.id.received_date;
            AppCompatTextView receivedDate = ViewBindings.findChildViewById(rootView, id);
            if (receivedDate == null) {
                break missingId;
            }

            id = R.id.recipient_layout;
            LinearLayout recipientLayout = ViewBindings.findChildViewById(rootView, id);
            if (recipientLayout == null) {
                break missingId;
            }

            id = R.id.recipient_name;
            AppCompatTextView recipientName = ViewBindings.findChildViewById(rootView, id);
            if (recipientName == null) {
                break missingId;
            }

            id = R.id.recipient_number;
            AppCompatTextView recipientNumber = ViewBindings.findChildViewById(rootView, id);
            if (recipientNumber == null) {
                break missingId;
            }

            id = R.id.text_view_partner_name;
            AppCompatTextView textViewPartnerName = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartnerName == null) {
                break missingId;
            }

            id = R.id.textview_expired;
            AppCompatTextView textviewExpired = ViewBindings.findChildViewById(rootView, id);
            if (textviewExpired == null) {
                break missingId;
            }

            id = R.id.textview_expired_date;
            AppCompatTextView textviewExpiredDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewExpiredDate == null) {
                break missingId;
            }

            id = R.id.tv_balance_amount;
            AppCompatTextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceAmount == null) {
                break missingId;
            }

            id = R.id.tv_msg_online_voucher;
            AppCompatTextView tvMsgOnlineVoucher = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgOnlineVoucher == null) {
                break missingId;
            }

            id = R.id.tv_out_of;
            AppCompatTextView tvOutOf = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOf == null) {
                break missingId;
            }

            id = R.id.tv_title_balance_amount;
            AppCompatTextView tvTitleBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBalanceAmount == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.useVoucher;
            AppCompatButton useVoucher = ViewBindings.findChildViewById(rootView, id);
            if (useVoucher == null) {
                break missingId;
            }

            id = R.id.validDate;
            AppCompatTextView validDate = ViewBindings.findChildViewById(rootView, id);
            if (validDate == null) {
                break missingId;
            }

            id = R.id.view_one;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.view_two;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = R.id.voucherDescription;
            AppCompatTextView voucherDescription = ViewBindings.findChildViewById(rootView, id);
            if (voucherDescription == null) {
                break missingId;
            }

            id = R.id.voucherName;
            AppCompatTextView voucherName = ViewBindings.findChildViewById(rootView, id);
            if (voucherName == null) {
                break missingId;
            }

            id = R.id.voucher_text;
            AppCompatTextView voucherText = ViewBindings.findChildViewById(rootView, id);
            if (voucherText == null) {
                break missingId;
            }

            id = R.id.zoom_in;
            AppCompatTextView zoomIn = ViewBindings.findChildViewById(rootView, id);
            if (zoomIn == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The arguments follow the
            // constructor's parameter order exactly, and this cast is the only check that rootView
            // is a LinearLayout.
            return new FragmentCouponBinding((LinearLayout) rootView, barCodeImage, barCodeLayout, clAmount,
                    groupBalanceAmount, img, infoIcon, linearLayoutBarcode, linearLayoutParent, linearlayoutExpiredDate,
                    onlineCodeLayout, onlineCodeText, onlinePinLayout, onlinePinSubTitle, partnerImage,
                    qrCodeDisabledImage, qrCodeImage, qrCodeLayout, receivedDate, recipientLayout, recipientName,
                    recipientNumber, textViewPartnerName, textviewExpired, textviewExpiredDate, tvBalanceAmount,
                    tvMsgOnlineVoucher, tvOutOf, tvTitleBalanceAmount, tvTotalAmount, useVoucher, validDate, viewOne,
                    viewTwo, voucherDescription, voucherName, voucherText, zoomIn);
        }
        // getResourceName returns the full "package:type/entry" name, for example
        // "ae.quavivik.smiles:id/zoom_in". It throws Resources.NotFoundException if the id is not
        // in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An incomplete layout surfaces to callers as this NullPointerException. For example, a
        // tree lacking only zoom_in passes every earlier check and reports zoom_in, while a tree
        // lacking both img and zoom_in reports img, because img is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
