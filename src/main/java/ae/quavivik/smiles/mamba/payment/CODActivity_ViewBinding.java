/*
 * ButterKnife binding that runs after the base class has bound its own views. It looks up each
 * bound view of CODActivity in the given root view, assigns it to the activity's field, and wires
 * the checkbox and footer listeners. A missing id or a wrong view type makes the required lookups
 * fail, so the layout must contain all of these ids.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CODActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  private CODActivity target;

  private View view7f0a02ab;

  private View view7f0a0163;

  public CODActivity_ViewBinding(CODActivity target, View source) {
    super(target, source);

    this.target = target;

    target.codChangeRecyclerView = Utils.findRequiredViewAsType(source, R.id.cod_change_recycler_view, "field 'codChangeRecyclerView'", RecyclerView.class);
    // The checkbox is found once, then cast for the field and kept so it can take the listener
    // that calls onCheckChanged.
    View view = Utils.findRequiredView(source, R.id.chbx_change, "field 'chbxChange' and method 'onCheckChanged'");
    target.chbxChange = Utils.castView(view, R.id.chbx_change, "field 'chbxChange'", CheckBox.class);
    view7f0a02ab = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view, "field 'footerBg' and method 'onContinueButtonClick'");
    target.footerBg = view;
    view7f0a0163 = view;
    // Footer clicks go through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching onContinueButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueButtonClick();
      }
    });
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'tvContinue'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvVatIncluded = Utils.findRequiredViewAsType(source, R.id.tv_vat_included, "field 'tvVatIncluded'", TextView.class);
    target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tv_items_count, "field 'tvItemsCount'", TextView.class);
    target.tvExtraCharges = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvExtraCharges'", TextView.class);
  }
}
