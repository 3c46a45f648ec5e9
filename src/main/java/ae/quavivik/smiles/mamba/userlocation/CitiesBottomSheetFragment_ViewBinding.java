/*
 * Binds the cities sheet's progress bar, list and Continue button from source into the fragment's
 * fields, and sends Continue clicks to onContinueButtonClick. unbind clears the three fields and
 * detaches the listener; a second unbind fails with IllegalStateException.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CitiesBottomSheetFragment_ViewBinding implements Unbinder {
  private CitiesBottomSheetFragment target;

  private View continueButtonView;

  public CitiesBottomSheetFragment_ViewBinding(CitiesBottomSheetFragment target, View source) {
    this.target = target;

    // Each view must exist under its id with the stated type, or the lookup fails and names the
    // field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.citiesRecycler = Utils.findRequiredViewAsType(source, R.id.cities_recycler, "field 'citiesRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener ignores taps until its posted re-enable runs, so a burst of taps
    // runs onContinueButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CitiesBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.citiesRecycler = null;
    target.continueButton = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
