/*
 * Wraps the no-cards layout in a typed holder. The inflate overloads build the view tree, and bind
 * finds the add-card button and the card by id. It then passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Both inflate paths end in bind, so a tree that
 * lacks either child fails the same way, with a NullPointerException that names the missing id.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

/**
 * Binds R.layout.eg_layout_no_cards. The no-saved-cards card.
 */
public final class EgLayoutNoCardsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView btnAddCard;

  @NonNull
  public final androidx.cardview.widget.CardView cvNoCards;

  /**
   * Private, so instances come only from bind, after both children have been found non-null.
   */
  private EgLayoutNoCardsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView btnAddCard,
      @NonNull androidx.cardview.widget.CardView cvNoCards) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.cvNoCards = cvNoCards;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutNoCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgLayoutNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it without
    // attaching. Attaching happens just below, and when attachToParent is true a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.eg_layout_no_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgLayoutNoCardsBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    missingId: {
      // The id is stored before each search, so after a break it names the lookup that failed. For
      // example, with the button present and the card absent, id ends as R.id.cvNoCards.
      id = R.id.btnAddCard;
      android.widget.TextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.cvNoCards;
      androidx.cardview.widget.CardView cvNoCards = ViewBindings.findChildViewById(rootView, id);
      if (cvNoCards == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EgLayoutNoCardsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnAddCard, cvNoCards);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
