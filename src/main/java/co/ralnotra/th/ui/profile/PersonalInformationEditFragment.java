/*
 * Lets a signed-in user edit title, family name, first name and birthday from the locally stored
 * profile and send them to the server. initViews loads the profile through ShopUtils, turns the
 * stored title and birthday into their display forms, and wires the title picker and the birthday
 * dialog. It also sets context and profile, which onViewClicked needs, so it must run before Save
 * is tapped. On Save the form values are mapped back to their stored forms and written into the
 * same Profile object. When all three required fields are filled they are sent with updateProfile,
 * and a valid response saves the profile as JSON and opens another page.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.OnePageFragment;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.blankj.utilcode.util.TimeUtils;
import com.mobile.app.mcdelivery.R;

import app.listener.CancelListener;
import app.listener.ItemSelectListener;
import app.listener.RetryListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.ui.fragment.dialog.BirthdayDialog;
import app.ui.common.form.OptionPickerFormAction;
import app.data.ShopUtils;
import app.util.JsonHelper;
import app.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class PersonalInformationEditFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.form_title)
    public GeneralFormItem formTitle;
    @BindView(R.id.form_family_name)
    public GeneralFormItem formFamilyName;
    @BindView(R.id.form_first_name)
    public GeneralFormItem formFirstName;
    @BindView(R.id.form_birthday)
    public GeneralFormItem formBirthday;
    @BindView(R.id.btn_save)
    public GeneralButton btnSave;
    @BindView(R.id.tv_email)
    public TextView tvEmail;

    /**
     * Loaded in initViews and edited in place by Save; on success this same object is serialized
     * and saved as the login user.
     */
    public Profile profile;

    /**
     * Set in initViews; onViewClicked and its callbacks use it for strings, the API manager and
     * local saving.
     */
    public Context context;

    /**
     * Called through the debounced click listener that the binding class puts on the save button.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked() {

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Personal_Information_Edit");
        ShopUtils.logAnalyticsEvent("PersonalInformationEdit_Click", bundle);
        // Each required field gets its label and its empty-value message before any value is read,
        // so this runs whatever the later check decides.
        setRequiredField(formFamilyName, context.getString(R.string.personal_information_family_name),context.getString(R.string.error_message_last_name_empty));
        setRequiredField(formFirstName, context.getString(R.string.personal_information_first_name),context.getString(R.string.error_message_first_name_empty));
        setRequiredField(formBirthday, context.getString(R.string.signup_birthday),context.getString(R.string.error_message_birth_day_empty));

        // Maps the localized label back to the fixed stored value, e.g. the signup_title_mr label
        // becomes "Mr."; a value matching none of the three labels is stored as an empty string.
        String titleText = formTitle.getValue().equals(getString(R.string.signup_title_miss)) ? "Miss" :
                formTitle.getValue().equals(getString(R.string.signup_title_mr)) ? "Mr." :
                        formTitle.getValue().equals(getString(R.string.signup_title_mrs)) ? "Mrs." : "";

        // The profile is changed here, before the validity check, so it holds the edited values
        // even when no request is sent.
        profile.setTitle(titleText);
        // Passes the display pattern and then the stored pattern, the reverse of the pair used in
        // initViews, so a shown "05 Mar 2000" goes out as "2000-03-05".
        profile.setBirthday(ScreenUtils.formatDate(formBirthday.getValue(), "dd MMM yyyy", "yyyy-MM-dd"));
        profile.setLastName(formFamilyName.getValue());
        profile.setFirstName(formFirstName.getValue());

        // Only the three required fields are checked, and only for emptiness; if any is empty,
        // nothing is sent and no loading dialog appears.
        boolean valid = !TextUtils.isEmpty(formFamilyName.getValue()) && !TextUtils.isEmpty(formFirstName.getValue()) && !TextUtils.isEmpty(formBirthday.getValue());

        if (valid) {

            // Shown before the request; both callbacks below call hideLoading before doing
            // anything else.
            showLoadingDialog();

            ApiManager.getInstance(context).updateProfile(profile, new ApiListener() {

                @Override
                public void response(BaseResponse response, String ext) {

                    hideLoading();
                    if (response.isValid()) {

                        // Stores the edited profile as JSON through saveLoginUser, so the local
                        // copy matches what the server accepted.
                        ShopUtils.saveLoginUser(context, JsonHelper.getInstance().toJson(profile));

                        OnePageFragment fragment = new OnePageFragment();
                        // The page type is set as a field on the new fragment before it is handed
                        // to replaceFragmentSlideUp.
                        fragment.pageType = 6;
                        ((MainActivity) getActivity()).replaceFragmentSlideUp(fragment);
                    } else {

                        // A response that is not valid shows its server message with an OK button;
                        // the listener's onRetry leaves this screen through the activity's back
                        // handling and does not resend.
                        ShopUtils.showInputDialog(getActivity(), response.getMessage(), getString(R.string.ok), new RetryListener() {

                            @Override
                            public void onRetry() {
                                getActivity().onBackPressed();
                            }

                        });

                    }

                }

                // Called with an error message instead of a response; it closes the loading dialog
                // and shows the message, leaving the form as it is.
                @Override
                public void showMsg(String errorMsg) {

                    hideLoading();
                    ShopUtils.showErrorDialog(getActivity(), errorMsg);

                }

            });

        }

    }

    /**
     * Forwards the field's label and message to showValidationResult with fixed flags; it sets no
     * value and returns nothing.
     */
    public final void setRequiredField(GeneralFormItem item, String name,String msg) {
        item.showValidationResult(context, true, name, null, false,msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_information_edit;
    }

    @Override
    public void initViews() {

        ShopUtils.setCurrentScreen(getActivity(), "Edit_Personal_Information");

        context = getContext();

        // Read once per initViews call; every form field below is filled from this object.
        profile = ShopUtils.loadProfile(context);

        // Shows the saved fixed value ("Miss", "Mr." or "Mrs.") as its localized label, which Save maps back.
        formTitle.setFieldValue("Miss".equals(profile.getTitle()) ? getString(R.string.signup_title_miss) :
                "Mr.".equals(profile.getTitle()) ? getString(R.string.signup_title_mr) :
                        "Mrs.".equals(profile.getTitle()) ? getString(R.string.signup_title_mrs) : profile.getTitle());

        // Holds the labels from the title array resource; the picker shows these, and the loop
        // below looks up the current label among them.
        ArrayList<String> chooseList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.title)));
        // preselect the saved title in the picker
        if (formTitle.getValue() != null) {
            // Keeps the last matching index; if the shown title matches no entry, state keeps
            // whatever value it already had.
            for (int i = 0; i < chooseList.size(); i++) {
                if (chooseList.get(i).equals(formTitle.getValue())) {
                    formTitle.state = i;
                }
            }
        } else {
            formTitle.state = -1;
        }
        OptionPickerFormAction optionPickerFormAction = new OptionPickerFormAction(formTitle, getActivity(), chooseList);
        formTitle.setEditTextListener(optionPickerFormAction);

        // The birthday text can't be typed; its only input is the dialog opened by the listener.
        formBirthday.setEditTextFocusable(false);
        formBirthday.setEditTextListener(new CancelListener() {
            @Override
            public void onCancel() {
                // The dialog opens only when the stored profile has no birthday, so once a
                // birthday is saved the field can't be changed here.
                if (TextUtils.isEmpty(profile.getBirthday())) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    final BirthdayDialog dateDialog = new BirthdayDialog();
                    dateDialog.dateListener = new ItemSelectListener<Date>() {
                        @Override
                        public void onItemSelected(Date item) {
                            // Formats the picked date with the same "dd MMM yyyy" pattern that
                            // Save converts back.
                            String strDate = TimeUtils.date2String(item, new SimpleDateFormat("dd MMM yyyy"));
                            formBirthday.setFieldValue(strDate);
                        }
                    };
                    dateDialog.show(transaction, "dialog");
                }
            }
        });

        formBirthday.getEditText().setTextColor(getResources().getColor(R.color.grey29));

        formFamilyName.setFieldValue(profile.getLastName());
        formFirstName.setFieldValue(profile.getFirstName());
        tvEmail.setText(profile.getEmail());

        // An empty stored birthday shows as an empty field, so the Save check fails until a date
        // is picked.
        formBirthday.setFieldValue(!TextUtils.isEmpty(profile.getBirthday()) ? ScreenUtils.formatDate(profile.getBirthday(), "yyyy-MM-dd", "dd MMM yyyy") : "");

    }

}
