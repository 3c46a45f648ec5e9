/*
 * Connects TreasureChestActivity's layout to its fields and its "not now" handler through
 * ButterKnife. The base binding runs first. Each required view is then looked up by id, cast to
 * its field type and stored. If a view is missing, ButterKnife raises an error naming the field.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TreasureChestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TreasureChestActivity target;

  private View view7f0a020e;

  public TreasureChestActivity_ViewBinding(final TreasureChestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textViewChances = Utils.findRequiredViewAsType(source, R.id.textview_chances, "field 'textViewChances'", TextView.class);
    target.textviewDailyTreasureChest = Utils.findRequiredViewAsType(source, R.id.textview_daily_treasure_chest, "field 'textviewDailyTreasureChest'", TextView.class);
    target.textviewDailyTreasureChestMsg = Utils.findRequiredViewAsType(source, R.id.textview_daily_treasure_chest_msg, "field 'textviewDailyTreasureChestMsg'", TextView.class);
    target.textViewContestRuleMsg = Utils.findRequiredViewAsType(source, R.id.textview_contest_rule_msg, "field 'textViewContestRuleMsg'", TextView.class);
    target.textviewContestRule = Utils.findRequiredViewAsType(source, R.id.textview_contest_rule, "field 'textviewContestRule'", TextView.class);
    target.recyclerViewChest = Utils.findRequiredViewAsType(source, R.id.recyclerview_chest, "field 'recyclerViewChest'", RecyclerView.class);
    // The button is looked up once as a plain View. The same instance then serves as the typed
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.button_not_now, "field 'buttonNotNow' and method 'onNotNowClick'");
    target.buttonNotNow = Utils.castView(view, R.id.button_not_now, "field 'buttonNotNow'", Button.class);
    // Keeps a reference to the clicked view alongside the field.
    view7f0a020e = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onNotNowClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowClick();
      }
    });
  }
}
