/*
 * Binds the puzzle fragment's layout onto a PuzzleFragment after the base class has done its own
 * binding. The three fields are looked up by id and cast, and any missing or wrongly typed view
 * throws at construction. The how-it-works view is kept in a field and wired to the fragment's
 * handler.
 */
package ae.quavivik.smiles.playwin.puzzle;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PuzzleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PuzzleFragment target;

  private View howItWorksView;

  public PuzzleFragment_ViewBinding(final PuzzleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'totalLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.puzzleRecycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.how_it_works, "method 'showHowItWorks'");
    howItWorksView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so showHowItWorks does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHowItWorks();
      }
    });
  }
}
