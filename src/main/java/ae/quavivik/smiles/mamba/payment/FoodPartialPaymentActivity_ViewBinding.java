/*
 * Wires the partial payment screen's layout to FoodPartialPaymentActivity. For each required view
 * it looks up the view in the given source by resource id and stores it in a field of the
 * activity. It then attaches click listeners that forward taps on the change-card text, the
 * new-card row and the continue text to the activity's handler methods. The superclass constructor
 * runs first, so the base activity's bindings exist before these are made. If a view is missing or
 * has the wrong type, binding stops with an exception, and the quoted description in that
 * exception names the affected field or method.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of FoodPartialPaymentActivity's layout into its fields and routes their clicks to its handler
 * methods.
 */
public class FoodPartialPaymentActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It is also the object the click listeners call back
   * into.
   */
  private FoodPartialPaymentActivity target;

  /**
   * Clickable views are kept here as well as in the activity's own fields. continue_text has no
   * activity field, so viewcontinue_text is the only reference this binding holds to it.
   */
  private View viewchange_card;

  private View viewcontinue_text;

  private View viewlinear_layout_new_card;

  public FoodPartialPaymentActivity_ViewBinding(FoodPartialPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pointsLayout = Utils.findRequiredViewAsType(source, R.id.points_layout, "field 'pointsLayout'", ViewGroup.class);
    target.pointsValue = Utils.findRequiredViewAsType(source, R.id.points_value, "field 'pointsValue'", TextView.class);
    target.LL_totalLayout = Utils.findRequiredViewAsType(source, R.id.ll_total_layout, "field 'LL_totalLayout'", LinearLayout.class);
    target.aedLayout = Utils.findRequiredViewAsType(source, R.id.aed_layout, "field 'aedLayout'", ViewGroup.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.aedAmount = Utils.findRequiredViewAsType(source, R.id.aed_amount, "field 'aedAmount'", TextView.class);
    target.amountDue = Utils.findRequiredViewAsType(source, R.id.amount_due, "field 'amountDue'", TextView.class);
    target.availablePoints = Utils.findRequiredViewAsType(source, R.id.available_points, "field 'availablePoints'", TextView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", ViewGroup.class);
    target.creditTitle = Utils.findRequiredViewAsType(source, R.id.credit_title, "field 'creditTitle'", TextView.class);
    target.creditSubtitle = Utils.findRequiredViewAsType(source, R.id.credit_subtitle, "field 'creditSubtitle'", TextView.class);
    // The view is looked up once with findRequiredView and then cast. That lets the same view
    // instance fill changeCard and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.change_card, "field 'changeCard' and method 'onChangeCardClick'");
    target.changeCard = Utils.castView(view, R.id.change_card, "field 'changeCard'", TextView.class);
    viewchange_card = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onChangeCardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCardClick();
      }
    });
    // Same pattern as change_card: one lookup serves both the linearLayoutNewCard field and the
    // onNewCardClick listener.
    view = Utils.findRequiredView(source, R.id.linear_layout_new_card, "field 'linearLayoutNewCard' and method 'onNewCardClick'");
    target.linearLayoutNewCard = Utils.castView(view, R.id.linear_layout_new_card, "field 'linearLayoutNewCard'", LinearLayout.class);
    viewlinear_layout_new_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewCardClick();
      }
    });
    target.relativeLayoutPointEdit = Utils.findRequiredViewAsType(source, R.id.relative_layout_point_edit, "field 'relativeLayoutPointEdit'", RelativeLayout.class);
    target.valueEditText = Utils.findRequiredViewAsType(source, R.id.value_edit_text, "field 'valueEditText'", EditText.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvVatInfo = Utils.findRequiredViewAsType(source, R.id.tv_vat_info, "field 'tvVatInfo'", TextView.class);
    // continue_text is bound only for its click, which is why its description names just the
    // method and no field.
    view = Utils.findRequiredView(source, R.id.continue_text, "method 'onContinueTextClick'");
    viewcontinue_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueTextClick();
      }
    });
  }
}
