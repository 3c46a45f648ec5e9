/*
 * Tells the user an order is below the minimum by showing two highlighted amounts in one subtitle:
 * the minimum and the amount still missing. newInstance packs the two amounts and a from-cart flag
 * into the arguments. onCreateView reads them back and shows the back-to-menu button only in the
 * from-cart case, then initUI formats and styles the text. The OK button only dismisses.
 * Back-to-menu dismisses and then notifies any PriceHikedListener set through setListener.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener;
import ae.quavivik.smiles.customviews.CustomTypefaceSpan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

public class MinimumOrderBottomSheetFragment extends BottomSheetDialogFragment {

    private double minimOrderAmount;
    private double remainingAmount;
    private PriceHikedListener listener;

    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.back_to_menu_button)
    Button backToMenuButton;

    public MinimumOrderBottomSheetFragment() {
    }

    public static MinimumOrderBottomSheetFragment newInstance(double minimumOrderAmount, double remainingAmount,
                                                              boolean fromCart) {

        Bundle args = new Bundle();
        args.putDouble("MINIMUM_ORDER_AMOUNT_KEY", minimumOrderAmount);
        args.putDouble("REMAINING_AMOUNT_KEY", remainingAmount);
        args.putBoolean("FROM_CART_KEY", fromCart);
        MinimumOrderBottomSheetFragment fragment = new MinimumOrderBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_minimum_order, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            minimOrderAmount = getArguments().getDouble("MINIMUM_ORDER_AMOUNT_KEY");
            remainingAmount = getArguments().getDouble("REMAINING_AMOUNT_KEY");
            // The button's default visibility comes from the layout; only a true flag changes it
            // here.
            if(getArguments().getBoolean("FROM_CART_KEY")){
                backToMenuButton.setVisibility(View.VISIBLE);
            }
        }

        initUI();
        return view;
    }

    private void initUI() {
        if (getActivity() != null) {
            // Each amount is formatted to two decimals and wrapped in the cart_amount_aed pattern.
            // This gives the exact substrings that the indexOf calls below search for.
            String minimumAmount = String.format(getString(R.string.cart_amount_aed), ValidationHelper.formatTwoDecimals(minimOrderAmount));
            String remainingAmount = String.format(getString(R.string.cart_amount_aed), ValidationHelper.formatTwoDecimals(this.remainingAmount));

            String subTitleText = String.format(getString(R.string.minimum_order_subtitle), minimumAmount, remainingAmount);

            //indices to highlight amount
            int minAmountStart = subTitleText.indexOf(minimumAmount);
            int minAmountEnd = subTitleText.indexOf(minimumAmount) + minimumAmount.length();

            // When the two formatted amounts are equal, a search from 0 would find the minimum
            // amount's text again, so the search starts at minAmountEnd. For example, if both are
            // 50.00, this gives two separate highlighted ranges instead of one range styled twice.
            int remAmountStart = subTitleText.indexOf(remainingAmount, remainingAmount.equals(minimumAmount) ? minAmountEnd : 0);
            int remAmountEnd = remAmountStart + remainingAmount.length();


            SpannableString spannableString = new SpannableString(subTitleText);

            //highlighting amounts
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.darkGrey)), minAmountStart, minAmountEnd, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.darkGrey)), remAmountStart, remAmountEnd, 0);

            Typeface semiBoldTypeface = ResourcesCompat.getFont(getActivity(), R.font.lato_bold);

            // SPAN_EXCLUSIVE_INCLUSIVE extends the typeface to text inserted at an amount's end,
            // but not to text inserted at its start.
            spannableString.setSpan(new CustomTypefaceSpan("", semiBoldTypeface), minAmountStart, minAmountEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new CustomTypefaceSpan("", semiBoldTypeface), remAmountStart, remAmountEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            subTitle.setText(spannableString);
        }
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @OnClick(R.id.ok_button)
    void onOkButtonClick() {
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved.
        this.dismissAllowingStateLoss();
    }

    @OnClick(R.id.back_to_menu_button)
    void onBackToMenuButtonClick(){
        // Dismissal comes first, so the listener runs while the sheet is already closing. With no
        // listener set, the click only dismisses.
        this.dismissAllowingStateLoss();
        if(listener != null){
            listener.onBackToMenuClick();
        }
    }

    public void setListener(PriceHikedListener listener) {
        this.listener = listener;
    }
}
