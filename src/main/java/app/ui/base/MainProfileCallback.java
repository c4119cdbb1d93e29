/*
 * Handles a profile API result for MainActivity. On a valid response it logs the response as JSON,
 * stores the profile JSON through ShopUtils.saveLoginUser, then asks the activity to fetch app
 * settings. Null or invalid responses are ignored, and messages go to an error dialog.
 */
package app.ui.base;

import android.util.Log;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.GetProfileResponse;

import app.network.callback.ApiListener;
import app.util.JsonHelper;
import app.data.ShopUtils;

import com.google.gson.Gson;

public class MainProfileCallback implements ApiListener
{
    public final MainActivity activity;

    public MainProfileCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void response(BaseResponse baseResponse, String s) {
        if (baseResponse != null && baseResponse.isValid()) {
            final String logTag = this.activity.logTag;
            final StringBuilder sb = new StringBuilder();
            sb.append("requestGetProfileResult data: ");
            sb.append(new Gson().toJson(baseResponse));
            Log.i(logTag, sb.toString());
            // The cast assumes a valid response is a GetProfileResponse; any other type throws
            // ClassCastException.
            final Profile profile = ((GetProfileResponse)baseResponse).getResult().getData();
            ShopUtils.saveLoginUser(this.activity, JsonHelper.getInstance().toJson(profile));
            // Settings are fetched only after the profile has been saved.
            this.activity.fetchAppSettings();
        }
    }

    @Override
    public void showMsg(final String s) {
        ShopUtils.showErrorDialog(this.activity, s);
    }
}
