/*
 * Base class for the app's fragment-hosting activities. onCreate sets up the fragment manager and
 * application, inflates the subclass layout, binds views, then calls initViews and
 * registerNetworkListener in that order. The replace helpers put fragments into
 * R.id.rl_fragment_container and push each onto the back stack, and onBackPressed pops that stack
 * until one entry is left. While resumed, the activity registers itself as the application's
 * appHelper and clears that on pause or destroy. It also owns a reusable loading dialog and a
 * guarded no-network dialog, and routes error messages to ShopUtils dialogs.
 */
package app.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.activity.MainActivity;

import com.mobile.app.mcdelivery.R;

import app.listener.ActionListener;
import app.listener.DismissListener;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.data.ShopUtils;
import com.google.analytics.tracking.android.EasyTracker;

public abstract class BaseActivity extends FragmentActivity
{
    /**
     * Created on the first showLoadingDialog call and reused after that; null until then.
     */
    public ProgressDialog progressDialog;
    public MyApplication myApplication;
    public FragmentManager fragmentManager;
    /**
     * Evaluated per instance, so it holds the runtime subclass's simple name, not BaseActivity.
     */
    public String logTag = getClass().getSimpleName();
    /**
     * Read only by onBackPressed, and only while AppSession.rememberDefault is false.
     */
    public ActionListener backPressHandler;
    /**
     * True while the no-network dialog is up. showNoNetworkDialog sets it and the dialog's dismiss
     * callback resets it, so repeated calls don't stack dialogs.
     */
    public boolean noNetworkDialogShown;

    /**
     * Layout that onCreate inflates; the fragment helpers and getContentFragment expect it to
     * contain R.id.rl_fragment_container.
     */
    public abstract int getLayoutResId();

    /**
     * Runs after ButterKnife has bound views, so bound fields are ready here.
     */
    public abstract void initViews();

    public abstract void registerNetworkListener();

    /**
     * The simple class name is both the fragment tag and the back-stack name, so two fragments of
     * the same class share a tag. Any exception from the transaction, such as committing after
     * state is saved, is caught and the call then has no effect.
     */
    public void replaceFragment(final Fragment fragment) {
        final String name = fragment.getClass().getSimpleName();
        try {
            final FragmentManager fragmentManager = this.fragmentManager;
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.rl_fragment_container, fragment, name);
            transaction.addToBackStack(name);
            transaction.commit();
        }
        catch (Exception ex) {}
    }

    public void replaceFragmentSlideUp(final Fragment fragment) {
        final String name = fragment.getClass().getSimpleName();
        try {
            final FragmentManager fragmentManager = this.fragmentManager;
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Animation order is enter, exit, popEnter, popExit; the last two play when this entry
            // is popped.
            transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_up, R.anim.slide_in_up, R.anim.slide_out_bottom);
            transaction.replace(R.id.rl_fragment_container, fragment, name);
            transaction.addToBackStack(name);
            transaction.commit();
        }
        catch (Exception ex) {}
    }

    public void replaceFragmentSlideLeft(final Fragment fragment) {
        final String name = fragment.getClass().getSimpleName();
        try {
            final FragmentManager fragmentManager = this.fragmentManager;
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Same enter, exit, popEnter, popExit order as replaceFragmentSlideUp, with horizontal
            // slides.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.replace(R.id.rl_fragment_container, fragment, name);
            transaction.addToBackStack(name);
            transaction.commit();
        }
        catch (Exception ex) {}
    }

    public void replaceFragmentAnimated(final Fragment fragment) {
        final String name = fragment.getClass().getSimpleName();
        try {
            final FragmentManager fragmentManager = this.fragmentManager;
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            // Uses add, not replace. The fragment already in the container stays attached beneath
            // the new one, and popping removes only the added fragment.
            transaction.add(R.id.rl_fragment_container, fragment, name);
            transaction.addToBackStack(name);
            transaction.commit();
        }
        catch (Exception ex) {}
    }

    /**
     * Clears the whole back stack, then pushes the fragment. Once the queued transactions run, it
     * is the only entry.
     */
    public void clearBackStackAndReplace(final Fragment fragment) {
        if (this.fragmentManager.getBackStackEntryCount() > 0) {
            for (int i = 0; i < this.fragmentManager.getBackStackEntryCount(); ++i) {
                try {
                    final FragmentManager fragmentManager = this.fragmentManager;
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is
                    // queued rather than immediate, and it runs before the replace that is
                    // committed next.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        this.replaceFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // While rememberDefault is false, a back press goes only to backPressHandler. If no
        // handler is set, the press is dropped, and the default handling below never runs.
        if (!AppSession.rememberDefault) {
            final ActionListener backPressHandler = this.backPressHandler;
            if (backPressHandler != null) {
                backPressHandler.onAction();
            }
            return;
        }
        final String logTag = this.logTag;
        final StringBuilder sb = new StringBuilder();
        sb.append("getBackStackEntryCount:");
        sb.append(this.fragmentManager.getBackStackEntryCount());
        Log.i(logTag, sb.toString());
        // With a logged count of 1 or less, the activity finishes instead of popping.
        if (this.fragmentManager.getBackStackEntryCount() <= 1) {
            Log.i(this.logTag, "getBackStackEntryCount <= 1");
            this.finish();
        }
        else {
            try {
                // getCurrentFocus() can return null. The resulting exception is caught here, so
                // the pop still runs. Flag 2 is HIDE_NOT_ALWAYS.
                final InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Pops the top entry asynchronously; the fragment below reappears with that entry's
            // pop animations, if any were set.
            this.fragmentManager.popBackStack();
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Set before setContentView and initViews so subclass setup code can use fragmentManager
        // and myApplication. The cast throws ClassCastException unless the application object is a
        // MyApplication.
        this.fragmentManager = this.getSupportFragmentManager();
        this.myApplication = (MyApplication)this.getApplicationContext();
        try {
            java.lang.System.currentTimeMillis();
        }
        catch (Exception e) {}
        this.setContentView(this.getLayoutResId());
        // Binds against the decor view after the layout is set; binding before setContentView
        // would find none of the layout's views.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.initViews();
        // Called last, once views exist and are bound.
        this.registerNetworkListener();
    }

    @Override
    public void onDestroy() {
        // Clears appHelper only if it still points to this activity. By the time this one is
        // destroyed, another activity may have resumed and registered itself, and that
        // registration is kept.
        if (equals(this.myApplication.appHelper)) {
            this.myApplication.appHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Same guard as in onDestroy.
        if (equals(this.myApplication.appHelper)) {
            this.myApplication.appHelper = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity that resumed most recently becomes the application's appHelper.
        this.myApplication.appHelper = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Analytics tracker: record the activity start and send a screen view
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Analytics tracker: record the activity stop and schedule the start check
        EasyTracker.getInstance(this).activityStop(this);
    }

    public void showLoadingDialog() {
        final String logTag = this.logTag;
        Log.i(logTag, "log loading showLoadingDialog");
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this);
            }
            // A ColorDrawable of 0 is fully transparent, so only the custom layout is visible.
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
            // Set after show(): ProgressDialog builds its own layout when it is first shown, and
            // setting it afterwards replaces that. The spinner is then tinted with white100 using
            // MULTIPLY.
            this.progressDialog.setContentView(R.layout.progress_bar);
            ((ProgressBar)this.progressDialog.findViewById(R.id.pb_loading)).getIndeterminateDrawable().setColorFilter(this.getResources().getColor(R.color.white100), PorterDuff.Mode.MULTIPLY);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        final String logTag = this.logTag;
        Log.i(logTag, "log loading dismissLoadingDialog");
        try {
            final ProgressDialog progressDialog = this.progressDialog;
            // Does nothing when no dialog was created or it is already dismissed, so it can be
            // called at any time, as showNoNetworkDialog does.
            if (progressDialog != null && progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public BaseFragment getContentFragment() {
        // Returns null when the container is empty. A fragment there that is not a BaseFragment
        // makes the cast throw ClassCastException.
        return (BaseFragment)this.fragmentManager.findFragmentById(R.id.rl_fragment_container);
    }

    public void showErrorDialog(final String message) {
        // An exact match on this text opens MainActivity instead of a dialog. message must be
        // non-null, since equals is called on it.
        if (message.equals("Internal Server Error")) {
            this.startActivity(new Intent(this, MainActivity.class));
        }
        else {
            try {
                ShopUtils.showErrorDialog(this, message);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void showNoNetworkDialog() {
        // Any loading dialog is dismissed before the message is shown.
        this.hideLoadingDialog();
        final String logTag = "isShowingNoNetWorkDialog";
        final StringBuilder sb = new StringBuilder();
        sb.append("isShowingNoNetWorkDialog");
        sb.append(this.noNetworkDialogShown);
        Log.i(logTag, sb.toString());
        if (!this.noNetworkDialogShown) {
            // Set before showing, so a second call while the dialog is up only logs.
            this.noNetworkDialogShown = true;
            ShopUtils.showDialogWithCallback(this, this.getString(R.string.no_network_msg), new DismissListener() {
                @Override
                public void onDismiss() {
                    BaseActivity.this.noNetworkDialogShown = false;
                }
            });
        }
    }
}
