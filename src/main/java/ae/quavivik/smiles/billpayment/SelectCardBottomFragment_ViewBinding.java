/*
 * Binds the six view fields of SelectCardBottomFragment from the inflated sheet when
 * ButterKnife.bind is called with the fragment and its view. Each lookup uses
 * findRequiredViewAsType, which throws, naming the field in its message, when the id is missing or
 * the view has another type. unbind only drops the fragment reference and leaves the view fields
 * assigned.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCardBottomFragment_ViewBinding implements Unbinder {
  private SelectCardBottomFragment target;

  public SelectCardBottomFragment_ViewBinding(SelectCardBottomFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_card, "field 'tvTitle'", TextView.class);
    target.tvNoSavedCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_saved_card_title, "field 'tvNoSavedCardTitle'", TextView.class);
    target.tvNoSavedCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_saved_card_desc, "field 'tvNoSavedCardDesc'", TextView.class);
    target.noSavedCardsLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_saved_card, "field 'noSavedCardsLayout'", LinearLayout.class);
    target.groupCards = Utils.findRequiredViewAsType(source, R.id.group_cards_layout, "field 'groupCards'", Group.class);
    target.cardsRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_cards, "field 'cardsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
