/*
 * Gives typed access to a ConstraintLayout screen: three guidelines, a message text view, a
 * LottieAnimationView icon, a second text view, and the root itself. bind looks up each child by
 * id in a fixed order and hands them to the private constructor, so bind is the only way to build
 * an instance. When a lookup returns null, control leaves the labeled block with id still holding
 * the id that failed. That id is then turned into a resource name for the exception.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class NoneEtisalatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal132;

  @NonNull
  public final Guideline guidelineHorizontal868;

  @NonNull
  public final Guideline guidelineVertical28;

  @NonNull
  public final ConstraintLayout noneEtisalatLayout;

  @NonNull
  public final AppCompatTextView noneEtisalatMessage;

  @NonNull
  public final LottieAnimationView notEtisalatIcon;

  @NonNull
  public final AppCompatTextView switchToEtisalat;

  private NoneEtisalatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal132, @NonNull Guideline guidelineHorizontal868,
      @NonNull Guideline guidelineVertical28, @NonNull ConstraintLayout noneEtisalatLayout,
      @NonNull AppCompatTextView noneEtisalatMessage,
      @NonNull LottieAnimationView notEtisalatIcon, @NonNull AppCompatTextView switchToEtisalat) {
    this.rootView = rootView;
    this.guidelineHorizontal132 = guidelineHorizontal132;
    this.guidelineHorizontal868 = guidelineHorizontal868;
    this.guidelineVertical28 = guidelineVertical28;
    this.noneEtisalatLayout = noneEtisalatLayout;
    this.noneEtisalatMessage = noneEtisalatMessage;
    this.notEtisalatIcon = notEtisalatIcon;
    this.switchToEtisalat = switchToEtisalat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneEtisalatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out past the return, and
    // the last value written to id names the missing view.
    missingId: {
      id = R.id.guideline_horizontal_132;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class fails with ClassCastException rather than taking the missing-id path.
      Guideline guidelineHorizontal132 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal132 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_868;
      Guideline guidelineHorizontal868 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal868 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_28;
      Guideline guidelineVertical28 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical28 == null) {
        break missingId;
      }

      // The root doubles as this field with no lookup, so id is not updated here and can never
      // name the root.
      ConstraintLayout noneEtisalatLayout = (ConstraintLayout) rootView;

      id = R.id.none_etisalat_message;
      AppCompatTextView noneEtisalatMessage = ViewBindings.findChildViewById(rootView, id);
      if (noneEtisalatMessage == null) {
        break missingId;
      }

      id = R.id.not_etisalat_icon;
      LottieAnimationView notEtisalatIcon = ViewBindings.findChildViewById(rootView, id);
      if (notEtisalatIcon == null) {
        break missingId;
      }

      id = R.id.switch_to_etisalat;
      AppCompatTextView switchToEtisalat = ViewBindings.findChildViewById(rootView, id);
      if (switchToEtisalat == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root returned by getRoot and once as the
      // public layout field.
      return new NoneEtisalatLayoutBinding((ConstraintLayout) rootView, guidelineHorizontal132,
          guidelineHorizontal868, guidelineVertical28, noneEtisalatLayout, noneEtisalatMessage,
          notEtisalatIcon, switchToEtisalat);
    }
    // For example, if the message text view is absent, id still holds its id here, and the message
    // becomes "Missing required view with ID: " followed by the package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
