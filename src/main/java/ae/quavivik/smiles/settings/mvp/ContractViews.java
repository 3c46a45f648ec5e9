package ae.quavivik.smiles.settings.mvp;

/**
 * The first commit keeps each screen's callbacks as a top-level XContract$View (the split-out
 * nested class), while activities, modules and components name them XContract.View. A nested
 * XContract.View would have the same binary name, so each XContract inherits its View from here;
 * XContract.View extends XContract$View, and presenters taking XContract$View accept it.
 */
public interface ContractViews {

    /**
     * Holds AccountsInterestContract.View, so that its binary name does not clash with AccountsInterestContract$View.
     */
    interface AccountsInterest {
        interface View extends AccountsInterestContract$View {
        }
    }

    /**
     * Holds ChangeEmailContract.View, so that its binary name does not clash with ChangeEmailContract$View.
     */
    interface ChangeEmail {
        interface View extends ChangeEmailContract$View {
        }
    }

    /**
     * Holds ChangeMobileContract.View, so that its binary name does not clash with ChangeMobileContract$View.
     */
    interface ChangeMobile {
        interface View extends ChangeMobileContract$View {
        }
    }

    /**
     * Holds LinkedAccountWebViewContract.View, so that its binary name does not clash with LinkedAccountWebViewContract$View.
     */
    interface LinkedAccountWebView {
        interface View extends LinkedAccountWebViewContract$View {
        }
    }

    /**
     * Holds LinkedAccountsContract.View, so that its binary name does not clash with LinkedAccountsContract$View.
     */
    interface LinkedAccounts {
        interface View extends LinkedAccountsContract$View {
        }
    }

    /**
     * Holds ManageAccountsContract.View, so that its binary name does not clash with ManageAccountsContract$View.
     */
    interface ManageAccounts {
        interface View extends ManageAccountsContract$View {
        }
    }

    /**
     * Holds SettingsContract.View, so that its binary name does not clash with SettingsContract$View.
     */
    interface Settings {
        interface View extends SettingsContract$View {
        }
    }
}
