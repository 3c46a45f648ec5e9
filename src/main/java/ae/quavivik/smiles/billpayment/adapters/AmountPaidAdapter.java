/*
 * Renders payment lines as RecyclerView rows, with applyNewUI choosing between two row layouts.
 * Each row shows a title, an optional subtitle, a value formatted as a whole number when it parses
 * as one, a unit, and an icon taken from a URL or a drawable resource. Each holder remembers its
 * layout's original text colours, so a recycled row that showed a highlighted earn line can be
 * reset.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.AmountPaid;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AmountPaidAdapter extends RecyclerView.Adapter<AmountPaidAdapter.ViewHolder> {

    private final List<AmountPaid> amountPaidList;
    private final Context mContext;
    /**
     * False unless the three-argument constructor is used; read in onCreateViewHolder to pick the
     * row layout.
     */
    private boolean applyNewUI;


    public AmountPaidAdapter(List<AmountPaid> amountPaidList, Context mContext) {
        this.amountPaidList = amountPaidList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return amountPaidList == null ? 0 : amountPaidList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paymentIcon)
        ImageView paymentIcon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.card_note_layout)
        LinearLayout cardNoteLayout;
        /**
         * Colours from the freshly inflated layout, cached once per holder before any bind changes
         * them.
         */
        ColorStateList titleColors;
        ColorStateList subTitleColors;
        ColorStateList valueColors;
        ColorStateList unitColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            titleColors = title.getTextColors();
            subTitleColors = subTitle.getTextColors();
            valueColors = value.getTextColors();
            unitColors = unit.getTextColors();
        }
    }


    public AmountPaidAdapter(List<AmountPaid> amountPaidList, Context mContext, boolean applyNewUI) {
        this.amountPaidList = amountPaidList;
        this.mContext = mContext;
        this.applyNewUI = applyNewUI;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AmountPaid paid = amountPaidList.get(position);
        // A null entry skips all binding, so the row keeps what the holder showed last.
        if (paid != null) {

            if (paid.isRecurring()) {
                holder.cardNoteLayout.setVisibility(View.GONE);
            } else {
                holder.cardNoteLayout.setVisibility(View.VISIBLE);
            }

            holder.title.setText(paid.getTitle());
            // Earn rows switch all four texts to the primary colour. Other rows get back the
            // colours from the row layout.
            if (paid.isEarn()) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.subTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.unit.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            } else {
                holder.title.setTextColor(holder.titleColors);
                holder.subTitle.setTextColor(holder.subTitleColors);
                holder.value.setTextColor(holder.valueColors);
                holder.unit.setTextColor(holder.unitColors);
            }

            if (paid.getSubTitle() != null) {
                holder.subTitle.setText(paid.getSubTitle());
                holder.subTitle.setVisibility(View.VISIBLE);
            } else {
                holder.subTitle.setVisibility(View.GONE);
            }


            // Example: "1500" parses to 1500 and is passed to ValidationHelper.formatNumber;
            // "12.5", an empty string or null fail the parse, and the catch falls back to the raw
            // value.
            String value = paid.getValue();
            try {
                value = ValidationHelper.formatNumber(Long.parseLong(paid.getValue()));
            } catch (Exception e) {
                // not a whole number, show it unformatted
                value = paid.getValue();
            }

            // For AED the two views swap contents: the unit view gets the number and the value
            // view gets the unit text, and case is ignored, so "aed" swaps too. Any other or empty
            // unit goes to the unit view unchanged.
            if (StringUtils.isNotEmpty(paid.getUnit()) && paid.getUnit().equalsIgnoreCase("AED")) {
                holder.unit.setText(value);
                holder.value.setText(paid.getUnit());
            } else {
                holder.unit.setText(paid.getUnit());
                holder.value.setText(value);
            }

            // A non-empty URL takes precedence over a resource id. The background is cleared first
            // so a drawable from an earlier bind does not show behind the loaded image; in the
            // resource branch the image drawable is cleared so an earlier loaded image does not
            // cover the background. An icon of 0 with no URL hides the view.
            if (paid.getIconUrl() != null && !paid.getIconUrl().isEmpty()) {
                holder.paymentIcon.setBackground(null);
                ImageUtil.loadImage(mContext, paid.getIconUrl(), holder.paymentIcon);
                holder.paymentIcon.setVisibility(View.VISIBLE);
            } else if (paid.getIcon() != 0) {
                holder.paymentIcon.setImageDrawable(null);
                holder.paymentIcon.setBackground(AppCompatResources.getDrawable(mContext, paid.getIcon()));
                holder.paymentIcon.setVisibility(View.VISIBLE);
            } else {
                holder.paymentIcon.setVisibility(View.GONE);
            }

            holder.layout.setOnClickListener(view -> {
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed per adapter, so every row uses the same one; it is inflated without
        // attaching, letting RecyclerView add it.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(applyNewUI ? R.layout.row_amount_paid_new : R.layout.row_amount_paid, parent, false));
    }
}
