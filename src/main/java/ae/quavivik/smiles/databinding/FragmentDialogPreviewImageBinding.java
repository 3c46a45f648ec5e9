/*
 * Declares typed references for the image preview dialog layout: its root ConstraintLayout and two
 * image views, all on top of ViewDataBinding. A subclass such as
 * FragmentDialogPreviewImageBindingImpl passes the three views through the protected constructor.
 * The static inflate methods use the default binding component unless one is given.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDialogPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgPreview;

  protected FragmentDialogPreviewImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, AppCompatImageView imgCancel,
      AppCompatImageView imgPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.imgCancel = imgCancel;
    this.imgPreview = imgPreview;
  }

  @NonNull
  public static FragmentDialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the returned binding's root is attached to no container; the
    // caller must add it.
    return ViewDataBinding.<FragmentDialogPreviewImageBinding>inflateInternal(inflater, R.layout.fragment_dialog_preview_image, null, false, component);
  }

}
