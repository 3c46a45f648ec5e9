/*
 * Collects the colour swatch image and the tick image of a spin-wheel colour choice under their
 * ConstraintLayout root. If either child is absent, it throws and names the missing view's
 * resource.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinWheelColorSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivColor;

  public final ConstraintLayout selectionParent;

  public final AppCompatImageView tick;

  private SpinWheelColorSelectionBinding(ConstraintLayout rootView,
      AppCompatImageView ivColor, ConstraintLayout selectionParent,
      AppCompatImageView tick) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.selectionParent = selectionParent;
    this.tick = tick;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpinWheelColorSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      // iv_color is checked before the root is cast, so a missing swatch raises
      // NullPointerException even when the root is the wrong type.
      id = R.id.iv_color;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // The root itself serves as selectionParent, so that field and getRoot return the same view.
      ConstraintLayout selectionParent = (ConstraintLayout) rootView;

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      return new SpinWheelColorSelectionBinding((ConstraintLayout) rootView, ivColor,
          selectionParent, tick);
    }
    // id names the lookup that failed: a missing tick gives the resource name of R.id.tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
