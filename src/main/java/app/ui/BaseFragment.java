/*
 * Base for screen fragments: it inflates the layout a subclass names, binds its views, and then
 * lets the subclass set them up. It also offers loading and message dialogs, which it routes
 * through the host activity, assumed to be a BaseActivity. On create it makes touches on the
 * root's direct children hide the keyboard. On resume it wires recognised back icons in the
 * toolbar to the activity's back handling. Subclasses supply getLayoutId and initViews;
 * onCreateView calls both, in that order, around the binding step.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import app.ui.base.BaseActivity;
import app.util.HideKeyboardTouchListener;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

public abstract class BaseFragment extends Fragment {

    public Bundle bundle;
    public View rootView;
    /**
     * Simple class name of the concrete subclass, evaluated per instance, so each screen gets its
     * own label.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Kept for subclasses; null when the fragment is created fresh rather than restored.
        this.bundle = savedInstanceState;
        ButterKnife.bind(this, root);
        this.rootView = root;
        FragmentActivity activity = getActivity();
        // Only direct children of the root get the listener, so nested views deeper in the tree
        // are not covered.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                // Edit fields are skipped so that touching them can still bring up the keyboard
                // instead of hiding it.
                if (!(child instanceof EditText)) {
                    child.setOnTouchListener(new HideKeyboardTouchListener(activity));
                }
            }
        }
        // Runs after ButterKnife binding, so subclass setup can use the bound view fields.
        this.initViews();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showMessage(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showErrorDialog(message);
        }
    }

    public void showLoading() {
        try {
            if (getActivity() != null) {
                // The dialog work is posted to the application's main handler, so callers may
                // invoke this from any thread.
                MyApplication.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the posted task because the fragment may have
                        // detached between posting and running.
                        if (getActivity() != null) {
                            BaseActivity activity = (BaseActivity) getActivity();
                            Log.i(activity.logTag, "log loading showLoadingDialog");
                            // Transparent, non-cancelable progress dialog reused by the activity
                            try {
                                // The activity keeps a single dialog instance that later calls
                                // reuse, rather than building a new one each time.
                                if (activity.progressDialog == null) {
                                    activity.progressDialog = new ProgressDialog(activity);
                                }
                                activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                activity.progressDialog.setCanceledOnTouchOutside(false);
                                activity.progressDialog.setCancelable(false);
                                activity.progressDialog.show();
                                // show() runs the dialog's own creation, which installs its
                                // default layout, so the custom progress layout is set afterwards
                                // to replace it and make pb_loading findable.
                                activity.progressDialog.setContentView(R.layout.progress_bar);
                                ((ProgressBar) activity.progressDialog.findViewById(R.id.pb_loading)).getIndeterminateDrawable()
                                        .setColorFilter(activity.getResources().getColor(R.color.white100),
                                        PorterDuff.Mode.MULTIPLY);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        // Unlike the show methods, this calls the activity directly without posting, so it must be
        // called on the main thread.
        if (this.getActivity() != null) {
            ((BaseActivity) this.getActivity()).hideLoadingDialog();
        }
    }

    public void showLoadingDialog() {
        try {
            if (this.getActivity() != null) {
                MyApplication.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may be gone by the time the posted task runs, so it is
                        // checked again before the cast.
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showLoadingDialog();
                        }
                    }
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            AppToolbar toolbar = view.findViewById(R.id.app_toolbar);
            // Back-arrow drawables that count as a back icon; the loop below matches against each
            // of them.
            int[] backResIds = new int[]{R.drawable.ic_back, R.drawable.ic_back_w, R.drawable.ic_back_b, R.drawable.ic_back_r};
            if (toolbar != null) {
                for (int i = 0; i < 4; i++) {

                    // The toolbar's left icon tag, if set, is parsed as a drawable resource id and
                    // compared with each back icon id.
                    if (toolbar.getIvLeft().getTag() != null && Integer.parseInt(toolbar.getIvLeft().getTag().toString()) == backResIds[i]) {
                        toolbar.setLeftIconListener(new BackPressedHandler(this));
                    }
                    if (toolbar.getLeftIconDrawable() != null) {
                        // Without a matching tag, the left icon still counts as a back icon when
                        // it shares its constant state with one of the back drawables, which is
                        // the case when both were loaded from the same resource.
                        if (toolbar.getLeftIconDrawable().getConstantState() == getContext().getDrawable(backResIds[i]).getConstantState()) {
                            toolbar.setLeftIconListener(new BackPressedHandler(this));
                        }
                    }
                }
            }

            // Brought to the front so the shadow view draws above siblings added after it.
            View topBar = view.findViewById(R.id.top_bar_shadow);
            if (topBar != null) {
                topBar.bringToFront();
            }
        }

    }

    /**
     * Called once per view creation, after binding; subclasses fill their views here.
     */
    public abstract void initViews();

    /**
     * Layout resource that onCreateView inflates for this fragment.
     */
    public abstract int getLayoutId();
}
