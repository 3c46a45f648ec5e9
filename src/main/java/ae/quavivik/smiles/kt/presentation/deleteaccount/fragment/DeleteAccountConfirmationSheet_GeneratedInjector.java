/*
 * Declares the fragment-component entry point that DaggerBottomSheetDialogFragment casts its
 * generated component to in inject(), so the fields of DeleteAccountConfirmationSheet are filled
 * on first attach.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteAccountConfirmationSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteAccountConfirmationSheet_GeneratedInjector {
  void injectDeleteAccountConfirmationSheet(DeleteAccountConfirmationSheet deleteAccountConfirmationSheet);
}
