package ae.quavivik.smiles.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.widget.ToggleButton;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** The account jobs, each from the launch through the login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AccountTest {

    private StartRunner host;

    /** What the steps printed (the `show` steps list the screen). */
    private String printed;

    private BackendServer run(String member, String number, String... steps) throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            if (member != null) server.addUser(member, null);
            host = new StartRunner();
            // Skips the onboarding slides (LoginTest goes through them).
            List<String> all = new java.util.ArrayList<>(List.of("idle", "tap Skip to Login", "idle", "type " + number, "tap Send code", "allow", "idle", "type {otp}", "idle"));
            all.addAll(List.of(steps));
            host.run(all, server, new File("target/start"));
            printed = String.join("\n", host.screens);
            return server;
        }
    }

    private static boolean called(BackendServer s, String path, String with) {
        return s.calls().stream().anyMatch(c -> c.contains(path) && c.contains(with));
    }

    /** The registration form's required fields (the nationality is the country's by default), then Continue. */
    private static final String[] FORM = {"type Sara", "type @2 Smith", "tap (no words, at 16,537)", "tap Gender female", "idle",
            "tap Email address hint", "type sara@example.com", "tap Continue", "idle"};

    /** Job 3: a number the backend has not enrolled registers with its name, gender and email. */
    @Test
    public void newMemberRegisters() throws Exception {
        BackendServer s = run(null, "529876543", FORM);
        assertEquals("ae.quavivik.smiles.login.EmailVerificationActivity", host.shown.getClass().getName());
        assertTrue(called(s, "login/enroll", "\"firstName\":\"Sara\""));
    }

    /** Job 3: Continue with the last name and gender left empty marks both and enrols no one. */
    @Test
    public void registrationAsksForTheEmptyFields() throws Exception {
        BackendServer s = run(null, "529876543", "type Sara", "tap Email address hint", "type sara@example.com", "tap Continue", "idle", "show");
        assertEquals("ae.quavivik.smiles.login.ui.userdetail.UserDetailsActivityV2", host.shown.getClass().getName());
        assertEquals(printed, 2, printed.split("text \"Err empty field\"", -1).length - 1);
        assertTrue(s.calls().stream().noneMatch(c -> c.contains("login/enroll")));
    }

    /** Job 5: a changed email is verified by the link the backend emails. */
    @Test
    public void emailIsVerifiedByTheEmailedLink() throws Exception {
        run("971501234567", "501234567", "open smiles://changeemail", "idle", "type #et_email new@example.com", "tap #done_button",
                "tap Ok", "open smiles://userverify/971501234567/v1", "idle");
        assertEquals("new@example.com is now verified", ShadowToast.getTextOfLatestToast());
    }

    /** Job 6: a new operator member takes the sign-up promo offered after registering. */
    @Test
    public void newMemberClaimsTheSignUpPromo() throws Exception {
        List<String> steps = new java.util.ArrayList<>(List.of(FORM));
        steps.addAll(List.of("tap #getNow", "idle", "show"));
        BackendServer s = run(null, "509876543", steps.toArray(new String[0]));
        assertEquals("ae.quavivik.smiles.welcome.PromoSummaryActivity", host.shown.getClass().getName());
        assertTrue(called(s, "profile/buy-mega-promo", "MP-100") && printed.contains("text #subTitle \"Free coffee on us\"")
                && printed.contains("button #continueButton [ ] \"Continue\""));
    }

    /** Job 9: settings turn the notifications off on the backend. */
    @Test
    public void settingsTurnNotificationsOff() throws Exception {
        BackendServer s = run("971501234567", "501234567", "open smiles://settings", "idle", "tap #notificationsToggle", "idle");
        assertEquals("ae.quavivik.smiles.settings.SettingsActivity", host.shown.getClass().getName());
        assertTrue(called(s, "profile/update-notification-flag", "\"sendNotificationFlag\":false"));
        assertEquals(false, ((ToggleButton) host.shown.findViewById(host.shown.getResources().getIdentifier("notificationsToggle", "id", host.shown.getPackageName()))).isChecked());
    }

    /** Job 9: Arabic chosen in settings reopens them in Arabic; leaving them sends the language and restarts home in it. */
    @Test
    public void settingsSwitchTheLanguageToArabic() throws Exception {
        BackendServer s = run("971501234567", "501234567", "open smiles://settings", "idle", "tap Arabic", "idle", "show", "back", "idle");
        assertTrue(printed.contains("activity ae.quavivik.smiles.settings.SettingsActivity") && called(s, "profile/update-language", "\"language\":\"ar\""));
        assertEquals("ae.quavivik.smiles.newhome.NewHomeActivity", host.shown.getClass().getName());
        assertEquals("ar", host.shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Job 11: the member's interests are listed by name; a chosen one is saved on the backend. */
    @Test
    public void interestIsChosenAndSaved() throws Exception {
        BackendServer s = run("971501234567", "501234567", "open smiles://settings", "idle", "tap Interests", "idle", "show", "tap Beaches", "tap Update", "idle");
        assertTrue(printed.contains("text #title \"Travel\"") && printed.contains("text #title \"Beaches\""));
        com.google.gson.JsonObject member = new com.google.gson.JsonObject(); // what the app loads next for this member
        member.addProperty("authToken", ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager.getInstance().getAuthToken());
        String saved = s.routeOf("profile/get-interests").apply(member).toString();
        assertTrue(saved.matches(".*\"Beaches\",[^}]*\"interestSelected\":true.*") && saved.split("\"interestSelected\":true").length == 2);
    }

    /** Job 10: a member on another network moves to a new number with the code sent to it. */
    @Test
    public void mobileNumberIsChangedWithTheSmsCode() throws Exception {
        BackendServer s = run("971521234567", "521234567", "open smiles://changemobilenumber", "idle",
                "type #new_mobile_number 551112233", "tap #next_button", "type #otp {otp}", "idle");
        assertEquals("ae.quavivik.smiles.settings.ChangeMobileSuccessActivity", host.shown.getClass().getName());
        assertTrue(called(s, "profile/change-mobile-number", "\"otp\""));
    }

    /** Job 10: a country with no dialling code picked on the way keeps the code shown, and the number is still changed (the code turned null and Next crashed). */
    @Test
    public void mobileNumberIsChangedAfterPickingACountryWithNoCode() throws Exception {
        try (BackendServer s = new BackendServer(0).start()) {
            s.addUser("971521234567", null);
            java.util.function.Function<com.google.gson.JsonObject, com.google.gson.JsonObject> countries = s.routeOf("home/get-country-list-v2");
            s.route("home/get-country-list-v2", q -> {
                com.google.gson.JsonObject o = countries.apply(q);
                o.getAsJsonArray("countryList").add(com.google.gson.JsonParser.parseString("{\"countryId\":4,\"countryName\":\"Antarctica\"}"));
                return o;
            });
            host = new StartRunner();
            host.run(StartRunner.afterLogin("521234567", "open smiles://changemobilenumber", "idle", "tap #country_code", "idle", "tap Antarctica", "idle",
                    "type #new_mobile_number 551112233", "tap #next_button", "type #otp {otp}", "idle"), s, new File("target/start"));
            assertEquals("ae.quavivik.smiles.settings.ChangeMobileSuccessActivity", host.shown.getClass().getName());
            assertTrue(called(s, "profile/change-mobile-number", "\"otp\""));
        }
    }

    /** Job 11: linked accounts list the member's own number and the linked home line. */
    @Test
    public void linkedAccountsAreListed() throws Exception {
        run("971501234567", "501234567", "open smiles://linkedaccounts", "idle", "show");
        assertTrue(printed.contains("text #number \"971501234567\"") && printed.contains("text #number \"04234567\""));
    }

    /** Job 15: a member deletes the account from settings with a reason and the own number. */
    @Test
    public void accountIsDeletedFromSettings() throws Exception {
        BackendServer s = run("971501234567", "501234567", "open smiles://settings", "idle", "tap Delete account", "idle", "tap #btnDeleteAccount", "idle",
                "scroll Too many notifications", "tap Too many notifications", "tap #continueButton", "idle",
                "type #mobile_number 509999999", "tap #btn_delete", "idle", "show", "type #mobile_number 501234567", "tap #btn_delete", "idle");
        assertTrue(printed.contains("Enter same mobile num"));
        assertEquals("ae.quavivik.smiles.kt.presentation.deleteaccount.DeleteAccountSuccessActivity", host.shown.getClass().getName());
        assertTrue(called(s, "profile/v1/account-cancellation", "\"cancellationReasons\":[\"Too many notifications\"]"));
    }

    /** Job 14: the membership card shows the member's number. */
    @Test
    public void smilesCardShowsTheMembershipNumber() throws Exception {
        run("971501234567", "501234567", "open smiles://smilescard", "idle", "show");
        assertTrue(printed.contains("text #reward_number \"1501234567\""));
    }

    /** Job 14: the card shows when the backend has no resources to give, with the PIN's reset and expiry hidden (reading the first of none crashed there). */
    @Test
    public void smilesCardShowsWhenNoResourceIsSet() throws Exception {
        try (BackendServer s = new BackendServer(0).start()) {
            s.addUser("971501234567", null);
            s.route("resources/get-resource", q -> com.google.gson.JsonParser.parseString("{\"responseCode\":\"0000\",\"resources\":[]}").getAsJsonObject());
            host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "open smiles://smilescard", "idle", "show"), s, new File("target/start"));
            assertTrue(host.screens.get(0), host.screens.get(0).contains("text #reward_number \"1501234567\""));
            // With no value the PIN's reset and expiry are hidden (a crash there left them shown).
            assertTrue(host.screens.get(0), !host.screens.get(0).contains("#pin_expire_time"));
        }
    }

    /** Job 13: the saved cards screen lists the member's card. */
    @Test
    public void savedCardsAreListed() throws Exception {
        run("971501234567", "501234567", "open smiles://managecards", "idle", "show");
        assertTrue(printed.contains("activity ae.quavivik.smiles.kt.presentation.settings.ManageCardsActivity"));
        assertTrue(printed.contains("text #card_number \"4111 **** **** 1111\""));
    }

    /** Job 12: home asks a member with no date of birth for it; the profile screen saves it and a new name. */
    @Test
    public void birthdayPromptLeadsToTheProfileThatSavesIt() throws Exception {
        try (BackendServer s = new BackendServer(0).start()) {
            s.addUser("971501234567", "sara@example.com");
            host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "tap Add birthday", "idle", "show", "tap #et_date_of_birth", "tap Ok",
                    "type #et_full_name Sara Smith", "tap Update", "idle", "back", "idle", "show"), s, new File("target/start"));
            assertTrue(host.screens.get(0).contains("field #et_full_name = \"Smiles Member\""));
            assertTrue(called(s, "profile/update-user-profile", "Sara Smith") && called(s, "profile/update-user-profile", "01-01-1970"));
            assertTrue(host.screens.get(1).contains("activity ae.quavivik.smiles.newhome.NewHomeActivity") && !host.screens.get(1).contains("Add birthday"));
        }
    }
}
