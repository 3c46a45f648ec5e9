/*
 * Shows a list of CreditCard items in a RecyclerView with two row kinds, saved cards and an
 * add-card entry, told apart by a card id of -1. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to
 * bindExistingCardData or bindingNewCard, which read the shared flags and list. Taps on a saved
 * row go to cardSelectInterface, taps on its delete icon go to cardsDeleteInterface, and taps on
 * the add entry go to newCardSelectedListener along with the save-card checkbox state. updateList
 * swaps in a new list and redraws every row.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.interfaces.CardSelectInterface;
import ae.quavivik.smiles.interfaces.CardsDeleteInterface;
import ae.quavivik.smiles.interfaces.OnNewCardSelectedListener;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.util.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnNewCardSelectedListener newCardSelectedListener;
    /**
     * This is the backing list, and it may be null, in which case getItemCount reports zero.
     * Entries with id -1 are shown as the add-card row.
     */
    private List<CreditCard> creditCards;
    private Context mContext;
    private CardSelectInterface cardSelectInterface;
    /**
     * While this is null, bindExistingCardData hides the delete icon, and the icon's click handler
     * does nothing.
     */
    private CardsDeleteInterface cardsDeleteInterface;
    /**
     * Chooses between the manage-cards look (raw title, subtitle and delete icon shown, arrow
     * hidden) and the selection look. The constructor sets it to false.
     */
    private boolean isManageCardUI;
    private boolean isRemoveCardAllowed;
    private boolean isAddCardAllowed;
    private boolean hideCheckbox;

    public CreditCardsAdapter(List<CreditCard> creditCards, Context context, CardSelectInterface cardSelectInterface, boolean hideCheckbox, boolean isAddCardAllowed, OnNewCardSelectedListener newCardSelectedListener) {
        this.creditCards = creditCards;
        this.mContext = context;
        this.cardSelectInterface = cardSelectInterface;
        this.isManageCardUI = false;
        this.hideCheckbox = hideCheckbox;
        this.newCardSelectedListener = newCardSelectedListener;
        this.isAddCardAllowed = isAddCardAllowed;
    }

    @Override
    public int getItemCount() {
        return creditCards == null ? 0 : creditCards.size();
    }

    /**
     * Sets tvCheckDesc's start margin to the given dp, converted to pixels with this adapter's
     * context. The cast requires tvCheckDesc's parent to be a ConstraintLayout, and setting the
     * params back makes the view lay out again.
     */
    public void applyMarginBwTxtAndCheck(int dp, ViewHolderNewCard holder) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.tvCheckDesc.getLayoutParams();
        lp.setMarginStart((int) Util.convertDpToPixel(dp, mContext));
        holder.tvCheckDesc.setLayoutParams(lp);
    }



    /**
     * Returns 2 for the add-card entry (id -1) and 1 for any other card. The create and bind
     * methods treat any value other than 1 as the add-card kind. List entries must be non-null,
     * since getId is called on each one.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (creditCards.get(position).getId() == -1) {
            viewType = 2;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            bindExistingCardData(holder, position);
        } else {
            bindingNewCard(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_card, parent, false);
            viewHolder = new ViewHolderExistingCard(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_new_card, parent, false);
            viewHolder = new ViewHolderNewCard(view);
        }
        return viewHolder;
    }

    public void bindingNewCard(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderNewCard) {

            ViewHolderNewCard holder = (ViewHolderNewCard) viewHolder;
            final CreditCard creditCard = creditCards.get(position);

            if (hideCheckbox) {
                holder.chbxSaveCard.setVisibility(View.GONE);
                applyMarginBwTxtAndCheck(0, holder);
            }
            // The size counts every entry, the add-card entry included. For example, one saved
            // card plus the add entry (size 2) shows add_another_card, while the add entry alone
            // (size 1) shows add_card.
            if (creditCards.size() >= 2) {
                holder.tvAddCard.setText(mContext.getString(R.string.add_another_card));
            } else {
                holder.tvAddCard.setText(mContext.getString(R.string.add_card));
            }

            // When adding is not allowed, the label is greyed, the checkbox is disabled and no
            // click listener is attached here.
            if (isAddCardAllowed) {
                holder.tvAddCard.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
                holder.chbxSaveCard.setEnabled(true);
                // The checkbox is read at tap time, not at bind time, so the listener receives
                // whatever the user has ticked by then.
                holder.viewAddCard.setOnClickListener(v -> newCardSelectedListener.selectCreditCard(creditCard, position, holder.chbxSaveCard.isChecked()));
            } else {
                holder.tvAddCard.setTextColor(ContextCompat.getColor(mContext, R.color.sub_header_color));
                holder.chbxSaveCard.setEnabled(false);

            }

        }
    }

    public void bindExistingCardData(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderExistingCard) {
            ViewHolderExistingCard holder = (ViewHolderExistingCard) viewHolder;
            final CreditCard creditCard = creditCards.get(position);
            if (creditCard != null) {

                ImageUtil.loadImage(mContext, creditCard.getCardImg(), holder.imgCard);
                // Switch UI for manage card flow
                switchUI(isManageCardUI, holder, creditCard.getCardImg());

                setCardTitle(isManageCardUI, creditCard, holder);

                if (creditCard.getMaskedCardNumber() != null) {
                    holder.subTitle.setText(creditCard.getMaskedCardNumber());
                }

                // This runs after switchUI and overrides the icon visibility that switchUI set. In
                // both modes, the icon shows only with a delete callback and isRemoveCardAllowed
                // true.
                holder.deleteIcon.setVisibility(cardsDeleteInterface != null && isRemoveCardAllowed ? View.VISIBLE : View.GONE);
                // The creditCard and position captured at this bind are passed unchanged to the
                // callback.
                holder.deleteIcon.setOnClickListener(v -> {
                    if (cardsDeleteInterface != null) {
                        cardsDeleteInterface.deleteCard(creditCard, position);
                    }
                });
                holder.layout.setOnClickListener(v -> {
                    if (cardSelectInterface != null) {
                        // The third argument is always true, unlike the add-card row, which passes
                        // the checkbox state.
                        cardSelectInterface.selectCreditCard(creditCard, position, true);
                    }
                });
            }
        }
    }

    /**
     * In manage mode the raw title is shown. Otherwise the visa_ending_with format receives the
     * title and the last four characters of the masked number: a number ending in 1234 supplies
     * 1234, and one of four or fewer characters is passed whole. A null title leaves the text
     * unchanged.
     */
    public void setCardTitle(boolean isManageCardUI, CreditCard creditCard, ViewHolderExistingCard holder) {
        if (isManageCardUI) {
            if (creditCard.getTitle() != null) {
                holder.title.setText(creditCard.getTitle());
            }
        } else {
            if (creditCard.getTitle() != null) {
                String cardNumber = creditCard.getMaskedCardNumber();
                if (cardNumber != null && cardNumber.length() > 4) {
                    cardNumber = cardNumber.substring(cardNumber.length() - 4);
                }

                holder.title.setText(String.format(mContext.getString(R.string.visa_ending_with), creditCard.getTitle(), cardNumber));
            }
        }
    }

    /**
     * Toggles the arrow, delete icon and subtitle for the chosen mode. bindExistingCardData sets
     * the delete icon's final visibility afterwards.
     */
    public void switchUI(boolean isManageCardUI, ViewHolderExistingCard holder, String img) {
        if (isManageCardUI) {
            holder.imgArrow.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.subTitle.setVisibility(View.VISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the given list reference, not a copy, and redraws all rows. A null list shows no
     * rows.
     */
    public void updateList(ArrayList<CreditCard> creditCards) {
        this.creditCards = creditCards;
        notifyDataSetChanged();
    }

    protected static class ViewHolderExistingCard extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.delete_icon)
        ImageView deleteIcon;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.img_card)
        ImageView imgCard;

        public ViewHolderExistingCard(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolderNewCard extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lbl_add_card)
        TextView tvAddCard;
        @BindView(R.id.chbx_save_card)
        AppCompatCheckBox chbxSaveCard;
        @BindView(R.id.tv_check_description)
        TextView tvCheckDesc;
        @BindView(R.id.view_add_card)
        View viewAddCard;

        public ViewHolderNewCard(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
