/*
 * Finds this screen's views in the inflated layout, stores them in the activity's fields and wires
 * three buttons to its click handlers. Each required view must exist, and each typed field must
 * match the stated class; otherwise the lookup throws with the quoted description. The click
 * listeners are debouncing ones that drop clicks arriving in quick succession. The three
 * viewSource fields keep references to the clickable views.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class GiftDeliveryDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftDeliveryDetailsActivity target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public GiftDeliveryDetailsActivity_ViewBinding(final GiftDeliveryDetailsActivity target,
      View source) {
    // The base binding is set up before this screen's own views are looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.immediately_button, "field 'immediatelyButton' and method 'onImmediatelyButtonClick'");
    target.immediatelyButton = Utils.castView(view, R.id.immediately_button, "field 'immediatelyButton'", Button.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmediatelyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_date_button, "field 'chooseDateButton' and method 'onChooseDateButtonClick'");
    target.chooseDateButton = Utils.castView(view, R.id.choose_date_button, "field 'chooseDateButton'", Button.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDateButtonClick();
      }
    });
    // No listeners are attached to calendarView or dateOfDelivery here. The activity registers the
    // calendar's date listener itself in initUI.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MaterialCalendarView.class);
    target.dateOfDelivery = Utils.findRequiredViewAsType(source, R.id.date_of_delivery, "field 'dateOfDelivery'", TextView.class);
    // add_message_button gets no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.add_message_button, "method 'onAddMessageButtonClick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMessageButtonClick();
      }
    });
  }
}
