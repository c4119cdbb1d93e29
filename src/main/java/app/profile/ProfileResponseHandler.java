/*
 * Fills the profile screen from a simple-profile reply. The points and promo-code counts become
 * text, and Glide loads the inbox icon in its unread or read form. The response is read without a
 * validity check, and both the response path and showMsg hide the loader.
 */
package app.profile;

import co.ralnotra.th.item.SimpleProfile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.SimpleProfileResponse;
import co.ralnotra.th.ui.profile.ProfileFragment;

import com.mobile.app.mcdelivery.R;

import app.network.callback.ApiListener;

public class ProfileResponseHandler implements ApiListener {

    public final ProfileFragment fragment;

    public ProfileResponseHandler(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        SimpleProfileResponse response = (SimpleProfileResponse) baseResponse;
        SimpleProfile profile = (SimpleProfile) response.getResult().getData();
        // Concatenating with an empty string turns the number into text, so setText gets a
        // CharSequence rather than an int resource id.
        fragment.tvMacpoints.setText("" + profile.getMc_points());
        fragment.tvPromoCodes.setText("" + profile.getPromo_codes());
        com.bumptech.glide.RequestManager requestManager;
        int inboxIcon;
        // Both branches build the same RequestManager; only the drawable differs.
        if (profile.isHas_unread_notifications()) {
            requestManager = com.bumptech.glide.Glide.with(fragment.context);
            inboxIcon = R.drawable.profile_inbox_unread;
        } else {
            requestManager = com.bumptech.glide.Glide.with(fragment.context);
            inboxIcon = R.drawable.profile_inbox_read;
        }
        // Glide loads the chosen drawable resource into the inbox ImageView.
        requestManager.load(inboxIcon).into(fragment.ivProfileInbox);

        fragment.hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
    }
}
