/*
 * Wires the settings screen's views to SettingsActivity. The constructor first lets the base
 * binding attach its own views. It then looks up each view by resource id inside the given source
 * view, stores it in the activity's fields and, for clickable views, installs a ButterKnife
 * DebouncingOnClickListener that forwards the tap to a handler method on the activity. A missing
 * id or a view of an unexpected type makes the lookup throw, so the layout must contain every id
 * used here.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in and whose handler methods receive every click set up
   * below.
   */
  private SettingsActivity target;

  /**
   * Each ...ListenerView field keeps the exact view that a click listener was attached to,
   * recorded right before the listener is set.
   */
  private View arabicButtonListenerView;

  private View englishButtonListenerView;

  private View notificationsToggleListenerView;

  private View touchIdToggleListenerView;

  private View linkedLayoutListenerView;

  private View manageCardsListenerView;

  private View changeEmailListenerView;

  private View deleteAccountListenerView;

  private View appNotificationsListenerView;

  private View enableTouchIdListenerView;

  private View resendEmailListenerView;

  private View interestsListenerView;

  private View smilesCardListenerView;

  private View logoutListenerView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    // Runs first so the base class's views are bound before the settings-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text is used only in the
    // error raised when the id is absent or the view has another type.
    target.arabicLayout = Utils.findRequiredViewAsType(source, R.id.arabicLayout, "field 'arabicLayout'", LinearLayout.class);
    // When a view needs both a field and a handler, it is looked up once. The cast copy goes to
    // the field and the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.arabicButton, "field 'arabicButton' and method 'onArabicButtonClick'");
    target.arabicButton = Utils.castView(view, R.id.arabicButton, "field 'arabicButton'", Button.class);
    arabicButtonListenerView = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap calls onArabicButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onArabicButtonClick();
      }
    });
    target.englishLayout = Utils.findRequiredViewAsType(source, R.id.englishLayout, "field 'englishLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.englishButton, "field 'englishButton' and method 'onEnglishButtonClick'");
    target.englishButton = Utils.castView(view, R.id.englishButton, "field 'englishButton'", Button.class);
    englishButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEnglishButtonClick();
      }
    });
    // This toggle and the appNotifications row further down both call onAppNotificationsTextClick,
    // so tapping either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.notificationsToggle, "field 'notificationsToggle' and method 'onAppNotificationsTextClick'");
    target.notificationsToggle = Utils.castView(view, R.id.notificationsToggle, "field 'notificationsToggle'", ToggleButton.class);
    notificationsToggleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAppNotificationsTextClick();
      }
    });
    // Separators are fetched as plain View, so no type check applies to them.
    target.enableTouchIdSeparator = Utils.findRequiredView(source, R.id.enable_touch_id_separator, "field 'enableTouchIdSeparator'");
    target.enableTouchIdLayout = Utils.findRequiredViewAsType(source, R.id.enable_touch_id_layout, "field 'enableTouchIdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.touch_id_toggle, "field 'touchIdToggle' and method 'onTouchIdToggleClick'");
    target.touchIdToggle = Utils.castView(view, R.id.touch_id_toggle, "field 'touchIdToggle'", ToggleButton.class);
    touchIdToggleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTouchIdToggleClick();
      }
    });
    target.notLinkedYet = Utils.findRequiredViewAsType(source, R.id.notLinkedYet, "field 'notLinkedYet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linkedLayout, "field 'linkedLayout' and method 'onLinkedLayoutClick'");
    target.linkedLayout = Utils.castView(view, R.id.linkedLayout, "field 'linkedLayout'", LinearLayout.class);
    linkedLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkedLayoutClick();
      }
    });
    target.linedAccountsSeparator = Utils.findRequiredView(source, R.id.lined_accounts_separator, "field 'linedAccountsSeparator'");
    view = Utils.findRequiredView(source, R.id.manage_cards, "field 'manageCards' and method 'onManageCardsClick'");
    target.manageCards = Utils.castView(view, R.id.manage_cards, "field 'manageCards'", TextView.class);
    manageCardsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onManageCardsClick();
      }
    });
    target.manageCardsSeparator = Utils.findRequiredView(source, R.id.manage_cards_separator, "field 'manageCardsSeparator'");
    target.resendEmailLayout = Utils.findRequiredViewAsType(source, R.id.resend_email_layout, "field 'resendEmailLayout'", LinearLayout.class);
    target.changeEmailSeparator = Utils.findRequiredView(source, R.id.change_email_separator, "field 'changeEmailSeparator'");
    view = Utils.findRequiredView(source, R.id.change_email, "field 'changeEmail' and method 'onChangeEmailClick'");
    target.changeEmail = Utils.castView(view, R.id.change_email, "field 'changeEmail'", TextView.class);
    changeEmailListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeEmailClick();
      }
    });
    target.deleteAccountSeparator = Utils.findRequiredView(source, R.id.delete_account_separator, "field 'deleteAccountSeparator'");
    view = Utils.findRequiredView(source, R.id.delete_account, "field 'deleteAccount' and method 'onDeleteAccountClick'");
    // Stored without castView, so any view type is accepted for this id.
    target.deleteAccount = view;
    deleteAccountListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteAccountClick();
      }
    });
    // From here on, views get only a click handler and no activity field is assigned, so the
    // activity sees them only through these callbacks.
    view = Utils.findRequiredView(source, R.id.appNotifications, "method 'onAppNotificationsTextClick'");
    appNotificationsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAppNotificationsTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_touch_id, "method 'onEnableTouchIdClick'");
    enableTouchIdListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEnableTouchIdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_email, "method 'onResendEmailClick'");
    resendEmailListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResendEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.interests, "method 'onInterestsTextClick'");
    interestsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInterestsTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiles_card, "method 'onSmilesCardTextClick'");
    smilesCardListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSmilesCardTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogout'");
    logoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogout();
      }
    });
  }
}
