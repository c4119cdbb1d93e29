/*
 * Lists the user's notifications. Every resume fetches them from the server and shows them in a
 * vertical RecyclerView. Tapping one sends updateNotification for it and opens a
 * NotificationDetailsFragment for that notification. When notificationId is set before the first
 * load, the matching notification is opened automatically once, using the same update-then-open
 * steps. The bottom navigation is hidden when the views are initialized.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Notification;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.NotificationResponse;
import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.adapter.NotificationAdapter;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.profile.NotificationResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.rv_notification)
    public RecyclerView rvNotification;
    public List<Notification> notifications = new ArrayList<>();
    public Context context;

    /**
     * Matched against getNotification_id, which differs from the get_id that updateNotification
     * receives. A null value means nothing is opened automatically.
     */
    public String notificationId;
    /**
     * Cleared on the first load that has a notificationId, so later resumes, such as coming back
     * from the detail screen, do not open it again.
     */
    public boolean firstLoad = true;

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Notification");
        context = getContext();
        ((MainActivity) getActivity()).hideBottomNavigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Each resume builds a new adapter over the freshly fetched list rather than updating the
        // previous one.
        ApiManager.getInstance(context).getNotifications(new ApiListener() {
            @Override
            public void response(BaseResponse response, String requestUrl) {
                NotificationResponse notificationResponse = (NotificationResponse) response;
                notifications = notificationResponse.getResult().getData();
                BaseRecyclerAdapter adapter = new NotificationAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, final Object item) {
                        Notification notification = (Notification) item;
                        Log.i(tag, "Click Notification: " + notification.getTitle());

                        // The update request is sent without waiting for its result; the detail
                        // screen opens straight away.
                        ApiManager.getInstance(context).updateNotification(notification.get_id(), new NotificationResponseCallback(NotificationFragment.this));

                        NotificationDetailsFragment notificationDetailsFragment = new NotificationDetailsFragment();
                        notificationDetailsFragment.notification = notification;
                        ((MainActivity) getActivity()).addFragment(notificationDetailsFragment);
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                rvNotification.setLayoutManager(layoutManager);
                rvNotification.setNestedScrollingEnabled(false);
                adapter.items = notifications;
                rvNotification.setAdapter(adapter);

                // On the first load, open the notification whose id was handed to this fragment
                if (notificationId != null && firstLoad) {
                    // Cleared before the search, so a notificationId with no match in the list is
                    // still tried only once.
                    firstLoad = false;
                    NotificationDetailsFragment notificationDetailsFragment = new NotificationDetailsFragment();
                    for (Notification notification : notifications) {
                        if (notification.getNotification_id().equals(notificationId)) {
                            notificationDetailsFragment.notification = notification;
                            ApiManager.getInstance(context).updateNotification(notification.get_id(), new NotificationResponseCallback(NotificationFragment.this));
                            ((MainActivity) getActivity()).addFragment(notificationDetailsFragment);
                            break;
                        }
                    }
                }

                // The loader is hidden only after the list and any automatic opening have been set
                // up.
                hideLoading();
            }

            @Override
            public void showMsg(String msg) {
                hideLoading();
                showMessage(msg);
            }
        });
    }
}
