/*
 * Shows one notification passed in through the notification field: its title in both the text view
 * and the toolbar, its description, its time of day, and a More button only when it has a
 * hyperlink. Pressing More opens the link in an in-app web page titled with the notification title
 * and logs an analytics event. If notification is null, the views stay as laid out and the button
 * does nothing.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.Notification;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.util.ScreenUtils;

import app.util.StringUtils;

public class NotificationDetailsFragment extends BaseFragment {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_description)
    public CustomTextView tvDescription;
    @BindView(R.id.btn_more)
    public GeneralButton btnMore;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * Must be assigned by the caller before the views are initialized; NotificationFragment sets
     * it right after constructing this fragment.
     */
    public Notification notification;
    public Context context;

    @Override
    public void initViews() {
        context = getContext();
        if (notification != null) {
            // The screen name takes the notification's _id in place of %s, so an id of abc gives
            // Notification_Detail_abc.
            ShopUtils.setCurrentScreen(getActivity(), "Notification_Detail_%s".replace("%s", notification.get_id()));
            tvTitle.setText(notification.getTitle());
            appToolbar.setTitle(notification.getTitle());
            tvDescription.setText(notification.getDescription());
            // The date is parsed as "yyyy-MM-dd HH:mm:ss" and only the time of day is shown, as
            // "hh:mm a".
            tvTime.setText(ScreenUtils.formatDate(notification.getDate(), "yyyy-MM-dd HH:mm:ss", "hh:mm a"));

            // A null or empty hyperlink hides the button, so a link that is present but empty
            // never becomes clickable.
            btnMore.setVisibility(TextUtils.isEmpty(notification.getHyperlink()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_details;
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        if (notification != null && notification.getHyperlink() != null) {
            AppSession.openWebPageWithTitle(context, notification.getHyperlink(), true, notification.getTitle());

            // The event bundle carries the screen name, the notification's _id and the URL that
            // was opened.
            Bundle bundle = StringUtils.bundleOf(
                    "item_name", "Notification_Detail");
            bundle.putString("item_id", notification.get_id());
            bundle.putString("Redirection_URL", notification.getHyperlink());
            ShopUtils.logAnalyticsEvent("NotificatoinDetail_click", bundle);

        }
    }
}
