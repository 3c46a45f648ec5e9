/*
 * Connects AccountInterestsActivity's layout to its fields and its click handler after the base
 * binding has run. Each required lookup throws if the id is missing or the view has another type,
 * so the layout must contain empty_layout, interestsRecycler and updateButton.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountInterestsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountInterestsActivity target;

  private View updateButtonView;

  public AccountInterestsActivity_ViewBinding(final AccountInterestsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.interestsRecycler = Utils.findRequiredViewAsType(source, R.id.interestsRecycler, "field 'interestsRecycler'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener, and the message names both so that
    // a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'onUpdateButtonClick'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", Button.class);
    updateButtonView = view;
    // The debouncing listener filters rapid repeated taps before onUpdateButtonClick runs, which
    // limits duplicate update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClick();
      }
    });
  }
}
