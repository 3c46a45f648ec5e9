/*
 * Links the donation sheet's fields to views under a given root and sends clicks on the OK button
 * and the image to onButtonClicked and onImageViewClick. The constructor looks up each view by id
 * and casts it to its field's type; a missing view or a view of the wrong type makes ButterKnife's
 * Utils throw. unbind clears the fields and detaches both click listeners, and it can succeed only
 * once per binding.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class SmilesDonationBottomSheetFragment_ViewBinding implements Unbinder {
    private SmilesDonationBottomSheetFragment target;

    /**
     * These two views are kept so that unbind can remove the listeners it attached to them.
     */
    private View okButtonView;
    private View placeholderImageView;

    @UiThread
    public SmilesDonationBottomSheetFragment_ViewBinding(final SmilesDonationBottomSheetFragment target, View source) {
        this.target = target;

        target.bottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_title, "field 'bottomSheetTitle'", AppCompatTextView.class);
        target.bottomSheetSubTitle = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_subtitle, "field 'bottomSheetSubTitle'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onButtonClicked'");
        target.okButton = Utils.castView(view, R.id.ok_button, "field 'okButton'", AppCompatButton.class);
        okButtonView = view;
        // ButterKnife's debouncing listener drops a click that follows another one too closely, so
        // a quick double tap reaches onButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked();
            }
        });

        // The same image view serves both as the bound field and as the source of
        // onImageViewClick.
        view = Utils.findRequiredView(source, R.id.placeholder_image_view, "field 'bottomSheetPlaceholderImage' and method 'onImageViewClick'");
        target.bottomSheetPlaceholderImage = Utils.castView(view, R.id.placeholder_image_view, "field 'bottomSheetPlaceholderImage'", LottieAnimationView.class);
        placeholderImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageViewClick();
            }
        });

        target.termsAndConditionsRecycler = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_recycler_view, "field 'termsAndConditionsRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmilesDonationBottomSheetFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomSheetTitle = null;
        target.bottomSheetSubTitle = null;
        target.okButton = null;
        target.bottomSheetPlaceholderImage = null;
        target.termsAndConditionsRecycler = null;
        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous click handlers.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        placeholderImageView.setOnClickListener(null);
        placeholderImageView = null;
    }
}
