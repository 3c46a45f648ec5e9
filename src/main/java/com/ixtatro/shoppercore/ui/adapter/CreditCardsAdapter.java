/*
 * Lists saved payment cards, one row per card, and forwards row taps and delete taps to a
 * CreditCardClickListener when one is given. The wallet-flow flag, fixed at construction, hides
 * the delete action and suppresses the default marker; outside that flow the card whose id matches
 * the stored selected card id gets the default label and a bordered background.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.interfaces.CreditCardClickListener;
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;

import java.util.List;

public class CreditCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AdyenCreditCard> creditCards;
    private Context context;
    private String retailerId;
    private CreditCardClickListener creditCardClickListener;
    /**
     * Unboxed wherever it is tested, so it must not be null; it is assigned only in the
     * constructor.
     */
    private Boolean isWalletFlow;

    public CreditCardsAdapter(List<AdyenCreditCard> creditCards, Context context, String retailerId, CreditCardClickListener creditCardClickListener, Boolean isWalletFlow) {
        this.creditCards = creditCards;
        this.context = context;
        this.creditCardClickListener = creditCardClickListener;
        this.retailerId = retailerId;
        this.isWalletFlow = isWalletFlow;
    }


    @Override
    public int getItemCount() {
        return creditCards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreditCardViewHolder creditCardViewHolder = (CreditCardViewHolder) holder;
        // Every row uses the same layout and holder class, so this cast matches what
        // onCreateViewHolder returns.
        creditCardViewHolder.bindViews(creditCards.get(position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_card_profile, parent, false);
        return new CreditCardViewHolder(view);
    }

    class CreditCardViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clParent;
        TextView tvLabel, tvDelete, tvDefault;
        ImageView ivIcon;


        public CreditCardViewHolder(View itemView) {
            super(itemView);
            initViews();

        }

        void bindViews(AdyenCreditCard creditCard) {
            // The comparison calls equals on the stored selected id, so that value must be
            // non-null whenever this runs outside the wallet flow; in the wallet flow the
            // short-circuit skips it.
            if (!isWalletFlow && AppPreferences.getAdyenSelectedCardId().equals(creditCard.getId())) {
                tvDefault.setVisibility(View.VISIBLE);
                clParent.setBackground(context.getDrawable(R.drawable.eg_rounded_bordered_white_background));
            } else {
                tvDefault.setVisibility(View.GONE);
                clParent.setBackground(context.getDrawable(R.drawable.eg_background_white_rounded));
            }
            // The card's last four digits are appended straight after the resource text; no
            // separator is added here.
            tvLabel.setText(context.getString(R.string.eg_card_ending_in) + creditCard.getLastFour());
            ivIcon.setImageResource(AppUtils.getCardIcon(creditCard.getBrand()));
            clParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener makes both taps do nothing rather than throw.
                    if (creditCardClickListener != null)
                        creditCardClickListener.onCreditCardClicked(creditCard);
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (creditCardClickListener != null) {
                        // getAdapterPosition is read when the tap happens, so the listener gets
                        // the row's current position even if items moved since binding.
                        creditCardClickListener.onDeleteCardClicked(getAdapterPosition(), creditCard.getId());
                    }
                }
            });
        }


        void initViews() {
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvDefault = itemView.findViewById(R.id.tvDefault);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            clParent = itemView.findViewById(R.id.clParent);

            // Delete visibility is decided once per holder, since the flag does not change after
            // construction.
            if (isWalletFlow) {
                tvDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
            }

        }

    }

}
