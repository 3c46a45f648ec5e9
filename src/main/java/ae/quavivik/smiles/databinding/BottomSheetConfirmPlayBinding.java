/*
 * Exposes typed references to the play, view-prize and later buttons and the footer
 * ConstraintLayout of the confirm-play sheet. The constructor fills them once from the widgets the
 * subclass has located and cast, and they stay final afterwards.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetConfirmPlayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnViewPrize;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final AppCompatButton laterButton;

  /**
   * Three arguments share the AppCompatButton type, so their order must match the subclass's slot
   * casts exactly.
   */
  protected BottomSheetConfirmPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnPlay, AppCompatButton btnViewPrize, ConstraintLayout clFooter, AppCompatButton laterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.btnViewPrize = btnViewPrize;
    this.clFooter = clFooter;
    this.laterButton = laterButton;
  }
}
