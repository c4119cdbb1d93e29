/*
 * Calls MainActivity.fetchAppSettings when an API response is valid; messages passed to showMsg
 * are dropped.
 */
package app.ui.base;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.BaseResponse;

import app.network.callback.ApiListener;

public class MainResponseCallback implements ApiListener
{
    public final MainActivity activity;

    public MainResponseCallback(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void response(final BaseResponse baseResponse, final String s) {
        // There is no null check, so a null response throws NullPointerException here.
        if (baseResponse.isValid()) {
            final MainActivity activity = this.activity;
            activity.fetchAppSettings();
        }
    }

    @Override
    public void showMsg(final String s) {
    }
}
