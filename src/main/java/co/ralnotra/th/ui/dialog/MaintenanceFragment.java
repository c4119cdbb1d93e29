/*
 * Fills the maintenance description from a formatted string resource, colours the contact number
 * inside it and lets the OK button end the session. The number is marked by building the text from
 * three spans around it. A tap on OK logs the user out, starts MainActivity as the root of a fresh
 * task and finishes the current activity.
 */
package co.ralnotra.th.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.blankj.utilcode.util.SpanUtils;
import com.mobile.app.mcdelivery.R;

import app.ui.BaseFragment;
import app.util.AppSession;

/**
 * Shows the maintenance notice with the contact number highlighted
 */

public class MaintenanceFragment extends BaseFragment {

    public Context context;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.tv_header)
    public CustomTextView tvHeader;
    @BindView(R.id.tv_description)
    public CustomTextView tvDescription;
    @BindView(R.id.btn_ok)
    public GeneralButton btnOk;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_maintenance;
    }

    @Override
    public void initViews() {
        context = getContext();
        // The message is split around the first occurrence of the number, so only the number gets
        // the colour; "Call 123 now" becomes "Call ", "123" and " now". The formatted message must
        // contain the number for the substring calls to work.
        String number = getString(R.string.maintenance_contact_number);
        String str = String.format(getString(R.string.maintenance_msg), number);
        tvDescription.setText(new SpanUtils()
                .append(str.substring(0,str.indexOf(number)))
                .append(number).setForegroundColor(getActivity().getColor(R.color.white100))
                .append(str.substring(str.indexOf(number)+number.length()))
                .create());
    }

    @OnClick
    public void onViewClicked() {
        // Logging out comes first. MainActivity is then started with NEW_TASK and CLEAR_TASK, so
        // the old back stack is cleared, and the host activity is finished. The cast requires the
        // fragment's context to be an Activity.
        AppSession.logout(context);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ((Activity)context).finish();
    }

}
