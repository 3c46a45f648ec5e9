/*
 * Binds the fragment's recycler and primary button from the inflated root view and routes button
 * clicks to onMakePrimaryButtonClick. The click goes through a debouncing listener, which drops
 * repeated taps that arrive before the previous one has been handled. Missing views make the
 * required lookups fail instead of leaving fields null.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrimaryAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PrimaryAccountFragment target;

  private View makePrimaryButtonView;

  @UiThread
  public PrimaryAccountFragment_ViewBinding(final PrimaryAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.accountsRecycler = Utils.findRequiredViewAsType(source, R.id.accountsRecycler, "field 'accountsRecycler'", RecyclerView.class);
    View view;
    // A single lookup serves both the button field and its click handler. The view is also kept in
    // makePrimaryButtonView.
    view = Utils.findRequiredView(source, R.id.makePrimaryButton, "field 'makePrimaryButton' and method 'onMakePrimaryButtonClick'");
    target.makePrimaryButton = Utils.castView(view, R.id.makePrimaryButton, "field 'makePrimaryButton'", Button.class);
    makePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakePrimaryButtonClick();
      }
    });
  }
}
