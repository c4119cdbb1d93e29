/*
 * Runs the sign-up form: initViews wires the title and birthday pickers and the tappable terms
 * line, onResume attaches per-field text watchers, and onClickSubmit checks every field before
 * either requesting a registration SMS or leading the user to the first faulty field. The pickers
 * write their choice straight into the edit texts, and onClickSubmit later reads those same edit
 * texts. The only separate record of input is the title index. The scrollToBottomOnStart flag
 * links the steps across a trip to a web page: the terms and privacy links set it, and the next
 * initViews run consumes it.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.RegisterCustomer;
import co.ralnotra.th.item.Setting;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomCheckBox;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.ui.fragment.dialog.BirthdayDialog;
import app.ui.fragment.dialog.SelectorDialog;
import app.member.callbacks.SignUpConfirmEmailWatcher;
import app.member.callbacks.SignUpConfirmPasswordWatcher;
import app.member.callbacks.SignUpEmailWatcher;
import app.member.callbacks.SignUpFamilyNameWatcher;
import app.member.callbacks.SignUpFirstNameWatcher;
import app.member.callbacks.SignUpMobileWatcher;
import app.member.callbacks.SignUpPasswordWatcher;
import app.member.callbacks.SignUpRegisterCallback;
import app.member.callbacks.SignUpScrollRunnable;
import app.util.AppSession;
import app.util.FontCache;
import app.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignUpFragment extends BaseFragment {

    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.et_title)
    public CustomEditText etTitle;
    @BindView(R.id.til_title)
    public TextInputLayout tilTitle;
    @BindView(R.id.et_family_name)
    public CustomEditText etFamilyName;
    @BindView(R.id.til_family_name)
    public TextInputLayout tilFamilyName;
    @BindView(R.id.et_first_name)
    public CustomEditText etFirstName;
    @BindView(R.id.til_first_name)
    public TextInputLayout tilFirstName;
    @BindView(R.id.et_birthday)
    public CustomEditText etBirthday;
    @BindView(R.id.til_birthday)
    public TextInputLayout tilBirthday;
    @BindView(R.id.et_mobile_number)
    public CustomEditText etMobileNumber;
    @BindView(R.id.til_mobile_number)
    public TextInputLayout tilMobileNumber;
    @BindView(R.id.et_email)
    public CustomEditText etEmail;
    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    @BindView(R.id.et_confirm_email)
    public CustomEditText etConfirmEmail;
    @BindView(R.id.til_confirm_email)
    public TextInputLayout tilConfirmEmail;
    @BindView(R.id.et_password)
    public CustomEditText etPassword;
    @BindView(R.id.til_password)
    public TextInputLayout tilPassword;
    @BindView(R.id.et_confirm_password)
    public CustomEditText etConfirmPassword;
    @BindView(R.id.til_confirm_password)
    public TextInputLayout tilConfirmPassword;
    @BindView(R.id.btn_submit)
    public GeneralButton btnSubmit;

    @BindView(R.id.scroll_view_root)
    public LinearLayout scrollViewRoot;

    @BindView(R.id.rl_top_bar)
    public RelativeLayout rlTopbar;

    @BindView(R.id.cb_tnc)
    public CustomCheckBox cbTnc;

    @BindView(R.id.tv_tnc)
    public TextView tvTnc;

    @BindView(R.id.tv_tnc_error)
    public TextView tvTncError;

    /**
     * selectedTitleIndex stays -1 until the title dialog returns a choice, and it is handed back
     * to the dialog as its current selection. selectedTitle holds the same index for building the
     * request, but it starts at 0, which onClickSubmit maps to "Miss".
     */
    public int selectedTitleIndex = -1, selectedTitle = 0;

    /**
     * Set by the terms and privacy link handlers before a web page opens; the next initViews run
     * scrolls the form to its end once and then clears it.
     */
    public boolean scrollToBottomOnStart = false;

    /**
     * Cached in initViews and used later for the highlight colour and for the ApiManager instance
     * in onClickSubmit.
     */
    public Context context;

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Normal_Signup");
        context = getContext();

        ScreenUtils.toggleViewOnKeyboard(rootView, rlTopbar);

        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        etTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_grey, 0);
        // Tapping the title field opens a SelectorDialog. The order of this list must match the
        // switch in onClickSubmit, because only the chosen index, not the shown text, decides the
        // title that is sent.
        etTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> titles = new ArrayList<>();
                titles.add(getString(R.string.signup_title_miss));
                titles.add(getString(R.string.signup_title_mr));
                titles.add(getString(R.string.signup_title_mrs));

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                SelectorDialog selectorDialog = new SelectorDialog();
                getString(R.string.signup_title);
                selectorDialog.items = titles;
                selectorDialog.selectedIndex = selectedTitleIndex;
                selectorDialog.listener = new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object data) {
                        // The listener receives the index as an Object and updates both index
                        // fields along with the localized label; picking index 1 shows the Mr
                        // string and later sends "Mr.".
                        final Integer selectIndex = (Integer) data;
                        selectedTitle = selectIndex;
                        etTitle.setText(titles.get(selectIndex));
                        selectedTitleIndex = selectIndex;
                    }
                };
                selectorDialog.show(ft, "dialog");
            }
        });

        etBirthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_grey, 0);
        // Tapping the birthday field opens BirthdayDialog, and the chosen Date comes back through
        // dateListener.
        etBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                BirthdayDialog birthdayDialog = new BirthdayDialog();
                birthdayDialog.dateListener = new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object data) {
                        Date selectedDate = (Date) data;
                        // Formats the date as zero-padded year-month-day, so 5 March 1990 becomes
                        // "1990-03-05"; onClickSubmit sends this text after trimming.
                        etBirthday.setText(TimeUtils.date2String(selectedDate,new SimpleDateFormat("yyyy-MM-dd")));
                    }
                };
                birthdayDialog.show(ft, "dialog");
            }
        });

        // The check sits here because initViews runs again when the view is rebuilt after
        // returning from a web page. post defers fullScroll until the ScrollView has been laid
        // out, since before layout it has no content height to scroll through.
        if (scrollToBottomOnStart) {
            scrollToBottomOnStart = false;
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }

        // Opens the terms page through AppSession under its localized title and arms
        // scrollToBottomOnStart for the return. Setting bundles a title, URL and key, but only the
        // URL and title are read here.
        ClickableSpan tncClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.i(tag, "Click TnC");
                final Setting setting = new Setting(getString(R.string.more_term_conditions),
                        "https://www.shop.example/tnc", "Terms_And_Conditions");
                AppSession.openWebPageWithTitle(getContext(), setting.getUrl(), true, setting.getTitle());
                scrollToBottomOnStart = true;
            }

            // Left empty so ClickableSpan's default link colour and underline are not applied; the
            // colour and underline come from the SpanUtils segment settings instead.
            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };

        // Works like the terms span but opens the privacy page, and it also arms
        // scrollToBottomOnStart.
        ClickableSpan policyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.i(tag, "Click Privacy Policy");
                final Setting setting = new Setting(getString(R.string.more_privacy_policy),
                        "https://www.shop.example/privacyPolicy", "Privacy_Policy");
                AppSession.openWebPageWithTitle(getContext(), setting.getUrl(), true, setting.getTitle());
                scrollToBottomOnStart = true;
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };

        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the transparent
        // highlight stops tapped text from showing a selection colour.
        tvTnc.setMovementMethod(LinkMovementMethod.getInstance());
        tvTnc.setHighlightColor(context.getColor(android.R.color.transparent));
        // SpanUtils styles the segment opened by the latest append, so each setter below applies
        // to the text just appended. Parts 1 and 3 toggle the checkbox when tapped. Parts 2 and 4
        // are underlined and open the terms and privacy pages. The single spaces between them
        // carry no click span.
        SpannableStringBuilder mergedStrings = new SpanUtils()
                .append(getString(R.string.signup_t_and_c_policy_part_1))
                .setTypeface(FontCache.loadKanitRegular(getActivity()))
                .setForegroundColor(getActivity().getColor(R.color.grey40))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Log.i(tag, "Click");
                        cbTnc.setChecked(!cbTnc.isChecked());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                })
                .append(" ")
                .append(getString(R.string.signup_t_and_c_policy_part_2))
                .setTypeface(FontCache.loadKanitRegular(getActivity()))
                .setForegroundColor(getActivity().getColor(R.color.grey40))
                .setUnderline()
                .setClickSpan(tncClickableSpan)
                .append(" ")
                .append(getString(R.string.signup_t_and_c_policy_part_3))
                .setTypeface(FontCache.loadKanitRegular(getActivity()))
                .setForegroundColor(getActivity().getColor(R.color.grey40))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Log.i(tag, "Click");
                        cbTnc.setChecked(!cbTnc.isChecked());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                })
                .append(" ")
                .append(getString(R.string.signup_t_and_c_policy_part_4))
                .setTypeface(FontCache.loadKanitRegular(getActivity()))
                .setForegroundColor(getActivity().getColor(R.color.grey40))
                .setUnderline()
                .setClickSpan(policyClickableSpan)
                .create();
        tvTnc.setText(mergedStrings);
        // Only checking hides the error. Unchecking leaves it hidden until the next submit shows
        // it again.
        cbTnc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    tvTncError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs every check in form order without stopping at the first failure, so all errors show at
     * once. errorField remembers the earliest failing edit text, and after validation the method
     * either builds and sends the request or moves the user to that field.
     */
    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        KeyboardUtils.hideSoftInput(getView());
        boolean isValid = true;
        String errorMessage = "";
        CustomEditText errorField = null;

        // The title is checked directly through AppSession rather than a ShopUtils validator.
        // Because it is checked first, a failure here always becomes errorField.
        String title = etTitle.getText().toString();
        // errorMessage is reassigned before each required check and is read only by the check that
        // follows it.
        errorMessage = getString(R.string.signup_title_empty_message);
        if (TextUtils.isEmpty(title)) {
            AppSession.showInputError(etTitle, tilTitle, null, errorMessage, getContext(), true);
            isValid = false;
            errorField = etTitle;
        } else {
            AppSession.clearInputError(etTitle, tilTitle);
        }

        String familyName = etFamilyName.getText().toString();
        errorMessage = getString(R.string.signup_family_name);
        if (!ShopUtils.validateRequired(familyName, errorMessage, etFamilyName, tilFamilyName, getContext())) {
            isValid = false;
            // The null check keeps the earliest failure: if family name and email both fail,
            // errorField stays etFamilyName, and that is where the form scrolls.
            if (errorField == null)
                errorField = etFamilyName;
        }

        String firstName = etFirstName.getText().toString();
        errorMessage = getString(R.string.signup_first_name);
        if (!ShopUtils.validateRequired(firstName, errorMessage, etFirstName, tilFirstName, getContext())) {
            isValid = false;
            if (errorField == null)
                errorField = etFirstName;
        }

        String birthday = etBirthday.getText().toString();
        errorMessage = getString(R.string.signup_birthday);
        if (!ShopUtils.validateRequired(birthday, errorMessage, etBirthday, tilBirthday, getContext())) {
            isValid = false;
            if (errorField == null)
                errorField = etBirthday;
        }

        // The mobile number is trimmed and passed through ScreenUtils.removeSpaces before
        // validation; the request repeats the same two steps, so the number sent matches the one
        // checked.
        String mobile = etMobileNumber.getText().toString().trim();
        mobile = ScreenUtils.removeSpaces(mobile);
        if (!ShopUtils.validateMobileNumber(mobile, etMobileNumber, tilMobileNumber, getContext())) {
            isValid = false;
            if (errorField == null)
                errorField = etMobileNumber;
        }

        String email = etEmail.getText().toString();
        if (!ShopUtils.validateEmail(email, etEmail, tilEmail, getContext())) {
            isValid = false;
            if (errorField == null)
                errorField = etEmail;
        }

        String confirmEmail = etConfirmEmail.getText().toString();
        // The confirm check receives the email field's current text as a second input, and it runs
        // even when the email check above failed.
        if (!ShopUtils.validateEmailConfirm(confirmEmail, etConfirmEmail, tilConfirmEmail, etEmail.getText().toString(), getContext())) {
            isValid = false;
            if (errorField == null)
                errorField = etConfirmEmail;
        }

        String password = etPassword.getText().toString();
        if (!ShopUtils.validatePassword(password, etPassword, tilPassword, getContext())) {
            isValid = false;
            if (errorField == null)
                errorField = etPassword;
        }

        String confirmPassword = etConfirmPassword.getText().toString();
        // Like the email confirm, this check receives the password field's current text and runs
        // regardless of the password result.
        if (!ShopUtils.validatePasswordConfirm(confirmPassword, etConfirmPassword, tilConfirmPassword, etPassword.getText().toString(), getContext())) {
            isValid = false;
            if (errorField == null)
                errorField = etConfirmPassword;
        }

        // The terms failure shows its own message but never sets errorField, so when it is the
        // only error, the else branch below takes the delayed-runnable path.
        if (!cbTnc.isChecked()) {
            isValid = false;
            tvTncError.setVisibility(View.VISIBLE);
        }

        if (isValid) {
            RegisterCustomer registerCustomer = new RegisterCustomer();
            String formattedTitle;
            // Maps the dialog index to a fixed English value, independent of the localized text
            // shown. An index outside 0 to 2 gives an empty title.
            switch (selectedTitle) {
                case 0:
                    formattedTitle = "Miss";
                    break;
                case 1:
                    formattedTitle = "Mr.";
                    break;
                case 2:
                    formattedTitle = "Mrs.";
                    break;
                default:
                    formattedTitle = "";
            }
            registerCustomer.setTitle(formattedTitle);
            registerCustomer.setFamilyName(etFamilyName.getText().toString().trim());
            registerCustomer.setFirstName(etFirstName.getText().toString().trim());
            // The birthday goes out in the yyyy-MM-dd form written by the birthday dialog.
            registerCustomer.setBirthday(etBirthday.getText().toString().trim());
            registerCustomer.setMobile(ScreenUtils.removeSpaces(etMobileNumber.getText().toString().trim()));
            registerCustomer.setEmail(etEmail.getText().toString().trim());
            registerCustomer.setPassword(etPassword.getText().toString().trim());

            // Loading is shown before the call. Only the email and mobile go into this request,
            // while SignUpRegisterCallback receives this fragment and the full RegisterCustomer.
            showLoading();
            ApiManager.getInstance(context).sendRegisterSms(registerCustomer.getEmail(), registerCustomer.getMobile(), new SignUpRegisterCallback(this, registerCustomer));
        } else {
            if (errorField != null) {
                // Scrolls to the earliest failing field and opens the keyboard on it.
                ScreenUtils.scrollToView(scrollView, errorField);
                ScreenUtils.showKeyboard(getActivity(), errorField);
            } else {
                try {
                    // When errorField is null, the unchecked terms box is the only failure.
                    // SignUpScrollRunnable is posted 300 ms later, and any exception from posting
                    // is only printed.
                    scrollView.postDelayed(new SignUpScrollRunnable(this), 300L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each watcher is built with this fragment. applyLengthLimit is called on the mobile field
        // before its watcher is added.
        etFamilyName.addTextChangedListener(new SignUpFamilyNameWatcher(this));
        etFirstName.addTextChangedListener(new SignUpFirstNameWatcher(this));
        etMobileNumber.applyLengthLimit();
        etMobileNumber.addTextChangedListener(new SignUpMobileWatcher(this));
        etEmail.addTextChangedListener(new SignUpEmailWatcher(this));
        etConfirmEmail.addTextChangedListener(new SignUpConfirmEmailWatcher(this));
        etPassword.addTextChangedListener(new SignUpPasswordWatcher(this));
        etConfirmPassword.addTextChangedListener(new SignUpConfirmPasswordWatcher(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment pauses, for example when a terms link
        // opens a web page.
        KeyboardUtils.hideSoftInput(getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

}
