/*
 * Robolectric tests of the member flows in MemberActivity: email login with remember me, passcode
 * set-up and login, sign-up by email or Facebook with an SMS code, forgot and reset password, and
 * the terms link. Members are seeded through AppTestSupport's registerMember and post. The SMS
 * codes and mail contents the backend sends are read from backend().outbox, keyed by mobile number
 * or e-mail. The helpers chain together: launch waits for MemberMainFragment, logInOnScreen fills
 * the login form, logInAndSetUpPasscode adds the passcode screens, and enterSmsCode or
 * enterMobileAndSmsCode finish a sign-up. Each helper waits with waitUntil for the next content
 * fragment.
 */
package co.ralnotra.th.ui.member;

import static app.AppTestSupport.backend;
import static app.AppTestSupport.post;
import static app.AppTestSupport.registerMember;
import static app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.activity.SplashActivity;
import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.ui.WebFragment;

import com.facebook.AccessToken;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.member.callbacks.FacebookLoginHandler;
import app.ui.fragment.dialog.MessageDialog;
import app.ui.fragment.dialog.SelectorDialog;
import app.util.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * The app's SBUX_V2 preferences, read to check what a login stored.
     */
    private SharedPreferences prefs;

    /** A new process: no session; screens that block the back key (OnePage, SignUpSuccess) leave it blocked. */
    @Before
    @After
    public void resetSession() {
        AppSession.loggedIn = false;
        // An empty member id, the same value j56 expects after the member is forgotten.
        AppSession.memberId = "";
        AppSession.rememberDefault = true;
    }

    @Before
    public void setUp() {
        // Runs before each test so that outbox and post reach the backend.
        backend();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
    }

    private MemberActivity launch() {
        ActivityController<MemberActivity> c = Robolectric.buildActivity(MemberActivity.class).setup();
        // The first content fragment is attached asynchronously, so the test waits for it before
        // returning.
        waitUntil("main screen", () -> c.get().getContentFragment() instanceof MemberMainFragment);
        return c.get();
    }

    /**
     * The app shows its MessageDialog under the tag "dialog"; this returns null when nothing holds
     * the tag, and the cast throws if another dialog type, such as SelectorDialog, holds it.
     */
    private static MessageDialog dialog(MemberActivity activity) {
        return (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Logs in through the login screen, with "remember me" ticked. */
    private MemberActivity logInOnScreen(String email, String password) {
        MemberActivity activity = launch();
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> activity.getContentFragment() instanceof LoginFragment);
        LoginFragment login = (LoginFragment) activity.getContentFragment();
        login.etEmail.setText(email);
        login.etPassword.setText(password);
        // Ticking remember me is what later makes IS_REMEMBER_ME true.
        login.llRememberMe.performClick();
        // Returns straight after the click; callers wait for the login's outcome themselves.
        login.btnLogin.performClick();
        return activity;
    }

    /** Taps the keypad: digits, '<' for the back key. */
    private static void typePasscode(MemberActivity activity, String digits) {
        // Keys are looked up in the current content fragment's view, so a passcode screen must be
        // showing.
        View keypad = activity.getContentFragment().getView();
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit into its index in keys; any character other than a digit or
            // '<' indexes out of range.
            keypad.findViewById(c == '<' ? R.id.key_back : keys[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the keys drop a click until the last one is handled
        }
    }

    /** Logs in and accepts the passcode offer (J57), setting up the passcode on this device. */
    private MemberActivity logInAndSetUpPasscode(String email, String mobile) {
        registerMember(email, "secret123", mobile);
        MemberActivity activity = logInOnScreen(email, "secret123");
        // Waits for the right button as well, since it is clicked next.
        waitUntil("passcode offer", () -> dialog(activity) != null && dialog(activity).rightButton != null);
        // The right button accepts the offer.
        dialog(activity).rightButton.performClick();
        waitUntil("passcode screen", () -> activity.getContentFragment() instanceof PasscodeFragment);
        // The same code is typed twice, once to choose it and once to confirm it.
        typePasscode(activity, "123456");
        typePasscode(activity, "123456");
        // The activity finishes once the passcode is saved.
        waitUntil("passcode saved", activity::isFinishing);
        return activity;
    }

    @Test
    public void j55_logInWithEmailAndPassword() {
        registerMember("j55@example.com", "secret123", "0812345055");
        MemberActivity activity = logInOnScreen("j55@example.com", "secret123");
        // The profile is stored after the login reply arrives, so the test polls for it.
        waitUntil("profile saved", () -> !prefs.getString("LOGIN_USER", "").isEmpty());
        assertEquals("j55@example.com", ShopUtils.loadProfile(activity).getEmail());
        // The session token and the stored token must match, and must not be empty.
        assertEquals(AppSession.token, prefs.getString("LOGIN_TOKEN_KEY", ""));
        assertNotEquals("", AppSession.token);
        assertTrue(prefs.getBoolean("IS_REMEMBER_ME", false));
    }

    @Test
    public void j55_unverifiedEmailOffersToResendTheMail() {
        // The same e-mail and mobile pair is used by both registration calls.
        String person = "\"email\":\"j55u@example.com\",\"mobile_number\":\"0812345155\"";
        post("membership/sendregistersms", "{" + person + "}");
        // The account is registered through the SMS step alone, with the code taken from the
        // outbox under the mobile number; the mailed link is never followed.
        post("membership/verifyregistersms", "{" + person + ",\"password\":\"secret123\",\"verification_code\":\""
                + backend().outbox.get("0812345155") + "\"}");
        // Kept so the test can show that the resend put a new mail in the outbox.
        String firstMail = backend().outbox.get("j55u@example.com");
        MemberActivity activity = logInOnScreen("j55u@example.com", "secret123");
        waitUntil("not-verified dialog", () -> dialog(activity) != null && dialog(activity).rightButton != null);
        assertEquals(activity.getString(R.string.login_email_not_verified_dialog_title), dialog(activity).title);
        dialog(activity).rightButton.performClick();
        waitUntil("mail sent again", () -> dialog(activity) != null
                && activity.getString(R.string.login_resend_email).equals(dialog(activity).title));
        assertNotEquals(firstMail, backend().outbox.get("j55u@example.com"));
        // No token was stored, because the login did not complete.
        assertTrue(prefs.getString("LOGIN_TOKEN_KEY", "").isEmpty());
    }

    @Test
    public void j56_logInWithPasscode() {
        logInAndSetUpPasscode("j56@example.com", "0812345056");
        // The token from the set-up login, used to show that the passcode login gets a new one.
        String firstToken = prefs.getString("LOGIN_TOKEN_KEY", "");
        MemberActivity activity = launch();
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("passcode login screen", () -> activity.getContentFragment() instanceof PasscodeFragment);
        typePasscode(activity, "111111"); // a wrong passcode clears the dots for the next try
        typePasscode(activity, "123456");
        waitUntil("passcode login", activity::isFinishing);
        // A passcode login stores a token different from the earlier one.
        assertNotEquals(firstToken, prefs.getString("LOGIN_TOKEN_KEY", ""));
    }

    @Test
    public void j56_threeWrongPasscodesForgetTheMember() {
        logInAndSetUpPasscode("j56w@example.com", "0812345156");
        MemberActivity activity = launch();
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("passcode login screen", () -> activity.getContentFragment() instanceof PasscodeFragment);
        typePasscode(activity, "111111<<<<<<111111<<<<<<111111"); // wrong three times, clearing the dots with the back key
        waitUntil("back on the login screen", () -> activity.getContentFragment() instanceof LoginFragment);
        // The stored member id is cleared, so the next login goes back to email and password.
        assertEquals("", ShopUtils.getMemberId(activity));
    }

    @Test
    public void j57_offerPasscodeSetUpAfterLogin() {
        logInAndSetUpPasscode("j57@example.com", "0812345057");
        // The passcode is stored as typed, next to the member id of the saved profile.
        assertEquals("123456", prefs.getString("PASSCODE", ""));
        assertEquals(ShopUtils.loadProfile(RuntimeEnvironment.getApplication()).getMemberId(), prefs.getString("MEMBER_ID", ""));
    }

    /** The SMS step: the code the backend sent to the number. */
    private static void enterSmsCode(MemberActivity activity, String number) {
        waitUntil("SMS code screen", () -> activity.getContentFragment() instanceof VerificationCodeFragment);
        VerificationCodeFragment code = (VerificationCodeFragment) activity.getContentFragment();
        // The code is the one the backend put in the outbox for this number.
        code.etVerificationCode.setText(backend().outbox.get(number));
        code.getView().findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void j58_signUpWithEmail() {
        MemberActivity activity = launch();
        activity.findViewById(R.id.btn_sign_up).performClick();
        waitUntil("sign-up form", () -> activity.getContentFragment() instanceof SignUpFragment);
        SignUpFragment form = (SignUpFragment) activity.getContentFragment();
        // Tapping the title field opens a SelectorDialog under the tag "dialog".
        form.etTitle.performClick();
        waitUntil("title list", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof SelectorDialog);
        RecyclerView titles = ((SelectorDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).recyclerView;
        waitUntil("titles", () -> titles.findViewHolderForAdapterPosition(1) != null);
        // Row 1 of the title list gives the Mr title, as the next assertion checks.
        titles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        assertEquals(activity.getString(R.string.signup_title_mr), form.etTitle.getText().toString());
        form.etFamilyName.setText("Tester");
        form.etFirstName.setText("Jane");
        form.etBirthday.setText("2000-01-31");
        form.etMobileNumber.setText("0812345058");
        form.etEmail.setText("j58@example.com");
        form.etConfirmEmail.setText("j58@example.com");
        form.etPassword.setText("secret123");
        form.etConfirmPassword.setText("secret123");
        form.cbTnc.performClick();
        form.btnSubmit.performClick();
        enterSmsCode(activity, "0812345058");
        waitUntil("verify-email page", () -> activity.getContentFragment() instanceof OnePageFragment);
        assertEquals(activity.getString(R.string.email_verification_main_header),
                ((OnePageFragment) activity.getContentFragment()).tvHeader.getText().toString());
        // Checked against the backend itself: a direct login right after sign-up returns 0115.
        assertEquals("0115", post("membership/login", "{\"email\":\"j58@example.com\",\"password\":\"secret123\"}")
                .get("return_code").getAsString());
    }

    @Test
    public void j58_signUpChecksEveryFieldBeforeSendingTheCode() {
        MemberActivity activity = launch();
        activity.findViewById(R.id.btn_sign_up).performClick();
        waitUntil("sign-up form", () -> activity.getContentFragment() instanceof SignUpFragment);
        SignUpFragment form = (SignUpFragment) activity.getContentFragment();
        // Mobile, both e-mails and a letters-only password are filled in; title, names, birthday
        // and confirm password are left empty.
        form.etMobileNumber.setText("0712345158");
        form.etEmail.setText("j58c@example.com");
        form.etConfirmEmail.setText("j58c@example.com");
        form.etPassword.setText("lettersonly");
        form.btnSubmit.performClick();
        // Runs the main-thread work posted by the submit before the field errors are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (TextInputLayout field : new TextInputLayout[] {form.tilTitle, form.tilFamilyName, form.tilFirstName, form.tilBirthday,
                form.tilMobileNumber, form.tilPassword, form.tilConfirmPassword}) {
            // Every field listed has an error, including mobile and password, which were filled
            // in, so their values fail the form's checks.
            assertNotNull(field.getError());
        }
        // The confirm e-mail matches the e-mail, so it has no error.
        assertNull(form.tilConfirmEmail.getError());
        assertEquals(View.VISIBLE, form.tvTncError.getVisibility());
        // The form is still showing, so no SMS code step was reached.
        assertTrue(activity.getContentFragment() instanceof SignUpFragment);
    }

    /** The Facebook sign-up's mobile step: the number twice, then the SMS step. */
    private static void enterMobileAndSmsCode(MemberActivity activity, String number) {
        waitUntil("mobile number screen", () -> activity.getContentFragment() instanceof MobileNumberFragment);
        MobileNumberFragment mobile = (MobileNumberFragment) activity.getContentFragment();
        // The number is typed into both fields so that the confirmation matches.
        mobile.etMobileNumber.setText(number);
        mobile.etConfirmMobileNumber.setText(number);
        mobile.getView().findViewById(R.id.btn_submit).performClick();
        enterSmsCode(activity, number);
    }

    @Test
    public void j59_signUpWithFacebook() {
        MemberActivity activity = launch();
        MemberMainFragment main = (MemberMainFragment) activity.getContentFragment();
        // What the Facebook SDK hands over after its login and Graph "me" request.
        AccessToken token = new AccessToken("fb-token-59", "app-id", "fb-59", null, null, null, null, null, null, null);
        // The name and e-mail the handler passes on to the sign-up.
        FacebookUser user = new FacebookUser("Jane", "Doe", "j59@example.com");
        user.setPicture("http://127.0.0.1/fb-59.jpg");
        // The handler is called directly, so the SDK's own login screens are never shown; here it
        // leads to the mobile number step.
        new FacebookLoginHandler(main, token).registerWithFacebook(user);
        enterMobileAndSmsCode(activity, "0812345059");
        // The session token is stored asynchronously once sign-up ends.
        waitUntil("Facebook session", () -> !prefs.getString("LOGIN_TOKEN_KEY", "").isEmpty());
        assertTrue(activity.getContentFragment() instanceof SignUpSuccessFragment);
        // The Facebook picture URL is stored under the key FB_PROFILC_PIC.
        assertEquals("http://127.0.0.1/fb-59.jpg", prefs.getString("FB_PROFILC_PIC", ""));
        assertTrue(prefs.getBoolean("IS_REMEMBER_ME", false));
        // The success screen lists at least one daily login reward.
        assertTrue(((SignUpSuccessFragment) activity.getContentFragment()).rvDailyLoginReward.getAdapter().getItemCount() > 0);
        assertNull(backend().outbox.get("j59@example.com")); // the e-mail Facebook gave needs no verification mail
        ((SignUpSuccessFragment) activity.getContentFragment()).appToolbar.rightIconListener.onClose(); // its close icon: the profile loads
        // The profile loads after the close, and its first and last names join to the Facebook
        // names.
        waitUntil("the member's name from Facebook", () -> ShopUtils.loadProfile(activity) != null
                && "Jane Doe".equals(ShopUtils.loadProfile(activity).getFirstName() + " " + ShopUtils.loadProfile(activity).getLastName()));
    }

    @Test
    public void j59_returningFacebookUserLogsIn() {
        String person = "\"email\":\"j59r@example.com\",\"mobile_number\":\"0812345159\"";
        post("membership/sendregistersms", "{" + person + "}");
        // A member with facebook_id fb-159 is registered directly, so the handler later finds an
        // existing account.
        post("membership/verifyregistersms", "{" + person + ",\"type\":\"fb_register\",\"facebook_id\":\"fb-159\",\"verification_code\":\""
                + backend().outbox.get("0812345159") + "\"}");
        MemberActivity activity = launch();
        // The token's user id, fb-159, matches the facebook_id registered above.
        AccessToken token = new AccessToken("fb-token-159", "app-id", "fb-159", null, null, null, null, null, null, null);
        new FacebookLoginHandler((MemberMainFragment) activity.getContentFragment(), token)
                .registerWithFacebook(new FacebookUser("Jane", "Doe", "j59r@example.com"));
        // The handler logs the member in and MemberActivity finishes, with no sign-up steps.
        waitUntil("logged in", activity::isFinishing);
        assertEquals("j59r@example.com", ShopUtils.loadProfile(activity).getEmail());
        assertTrue(prefs.getBoolean("IS_REMEMBER_ME", false));
    }

    @Test
    public void j59_facebookAccountWithoutEmailAsksForOneAndVerifiesIt() {
        MemberActivity activity = launch();
        AccessToken token = new AccessToken("fb-token-259", "app-id", "fb-259", null, null, null, null, null, null, null);
        new FacebookLoginHandler((MemberMainFragment) activity.getContentFragment(), token)
                .registerWithFacebook(new FacebookUser("Jane", "Doe", ""));
        waitUntil("e-mail screen", () -> activity.getContentFragment() instanceof EmailUpdateFragment);
        EmailUpdateFragment email = (EmailUpdateFragment) activity.getContentFragment();
        email.etEmail.setText("j59e@example.com");
        email.etConfirmEmail.setText("j59e@example.com");
        // The submit button is found through the activity, since it belongs to the shown screen.
        activity.findViewById(R.id.btn_submit).performClick();
        enterMobileAndSmsCode(activity, "0812345259");
        waitUntil("verify-email page", () -> activity.getContentFragment() instanceof OnePageFragment);
        // The verify-email page's button is hidden in this flow.
        assertEquals(View.GONE, ((OnePageFragment) activity.getContentFragment()).button.getVisibility());
        assertNotNull(backend().outbox.get("j59e@example.com")); // the typed e-mail gets the mail, and stays unverified until its link:
        MemberActivity again = launch();
        // The same Facebook account tries again before the mailed link has been followed.
        new FacebookLoginHandler((MemberMainFragment) again.getContentFragment(), token).registerWithFacebook(new FacebookUser("Jane", "Doe", ""));
        waitUntil("not-verified dialog", () -> dialog(again) != null);
        // The second attempt is met by the not-verified dialog instead of a login.
        assertEquals(again.getString(R.string.login_email_not_verified_dialog_title), dialog(again).title);
    }

    @Test
    public void j60_forgotPassword() {
        registerMember("j60@example.com", "secret123", "0812345060");
        // The registration mail, kept to show the reset mail replaces it.
        String verifyMail = backend().outbox.get("j60@example.com");
        MemberActivity activity = launch();
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> activity.getContentFragment() instanceof LoginFragment);
        activity.findViewById(R.id.btn_forgot_password).performClick();
        waitUntil("forgot-password screen", () -> activity.getContentFragment() instanceof ForgotPasswordFragment);
        ((ForgotPasswordFragment) activity.getContentFragment()).etEmail.setText("nobody60@example.com");
        // An e-mail the backend does not know is submitted first, and the server's message becomes
        // the dialog's title.
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil("server's answer", () -> dialog(activity) != null);
        assertEquals("E-mail address not found", dialog(activity).title);
        // Dismissed so the form can be submitted again, and so the next dialog check sees a fresh
        // dialog.
        dialog(activity).dismiss();
        ((ForgotPasswordFragment) activity.getContentFragment()).etEmail.setText("j60@example.com");
        activity.findViewById(R.id.btn_submit).performClick();
        // A known e-mail leads to the check-your-email page.
        waitUntil("check-your-email page", () -> activity.getContentFragment() instanceof OnePageFragment);
        assertEquals(activity.getString(R.string.email_verification_main_header),
                ((OnePageFragment) activity.getContentFragment()).tvHeader.getText().toString());
        // The outbox entry for the address changed from the registration mail to the reset mail.
        assertNotEquals(verifyMail, backend().outbox.get("j60@example.com"));
    }

    /** The link in the reset mail, tapped: SplashActivity, then MainActivity, then the member screens it opens. */
    private static MemberActivity openMailedLink(String link) {
        // Each activity is built from the intent its predecessor started; the splash receives the
        // link as an ACTION_VIEW intent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil("reset screen", () -> activity.getContentFragment() instanceof ResetPasswordFragment);
        return activity;
    }

    private static void resetTo(MemberActivity activity, String password) {
        // Both password fields get the same value, so the reset is sent to the server.
        ResetPasswordFragment reset = (ResetPasswordFragment) activity.getContentFragment();
        reset.etPassword.setText(password);
        reset.etConfirmPassword.setText(password);
        reset.btnResetPassword.performClick();
    }

    @Test
    public void j61_resetPasswordFromTheMailedLink() {
        registerMember("j61@example.com", "secret123", "0812345061");
        // The reset mail is requested straight from the backend, and its link is read from the
        // outbox.
        post("membership/forgotpassword", "{\"email\":\"j61@example.com\"}");
        String link = backend().outbox.get("j61@example.com");
        MemberActivity activity = openMailedLink(link);
        resetTo(activity, "newpass123");
        waitUntil("password changed page", () -> activity.getContentFragment() instanceof OnePageFragment);
        // Logging in with the old password now gets return code 0104.
        assertEquals("0104", post("membership/login", "{\"email\":\"j61@example.com\",\"password\":\"secret123\"}").get("return_code").getAsString());
        // The same link is opened a second time, and the server refuses the second reset.
        MemberActivity again = openMailedLink(link);
        resetTo(again, "other456xy");
        waitUntil("server's answer", () -> dialog(again) != null);
        assertEquals("Invalid verification code", dialog(again).title);
        // The new password logs in through the screen, and the session turns logged in.
        logInOnScreen("j61@example.com", "newpass123");
        waitUntil("logged in", () -> AppSession.loggedIn);
    }

    @Test
    public void j62_termsPageFromLoginScreen() {
        MemberActivity activity = launch();
        TextView terms = activity.findViewById(R.id.tv_terms);
        // The terms text carries ClickableSpans; the first one opens the terms page.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[0].onClick(terms);
        waitUntil("web page", () -> activity.getContentFragment() instanceof WebFragment);
        WebFragment web = (WebFragment) activity.getContentFragment();
        assertEquals(activity.getString(R.string.more_term_conditions), web.title);
        // The URL comes from the shadow WebView's last load, since no page is really fetched under
        // Robolectric.
        assertEquals("https://www.restaurant.example/tnc", shadowOf(web.webView).getLastLoadedUrl());
    }
}
