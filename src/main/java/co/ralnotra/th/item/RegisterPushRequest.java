/*
 * Push-registration request holding the enable flag, whether to send that flag to the server, and
 * an optional member id. The two static helpers each build a request and pass it to
 * ApiManager.registerPush with a listener whose callbacks do nothing. memberId stays null unless
 * setMemberId is called, and neither helper calls it.
 */
package co.ralnotra.th.item;

import android.content.Context;

import app.network.ApiManager;
import app.network.callback.ApiListener;
import co.ralnotra.th.net.result.BaseResponse;

/**
 * Register Push Request
 */
public class RegisterPushRequest {
    private boolean enablePush;
    private String memberId;
    private boolean sendEnablePushToServer;

    public RegisterPushRequest(boolean enablePush, boolean sendEnablePushToServer) {
        this.enablePush = enablePush;
        this.sendEnablePushToServer = sendEnablePushToServer;
    }

    /**
     * Same as the two-argument constructor with sendEnablePushToServer set to false.
     */
    public RegisterPushRequest(boolean enablePush) {
        this.enablePush = enablePush;
        this.sendEnablePushToServer = false;
    }

    public String getMemberId() {
        return memberId;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public boolean isSendEnablePushToServer() {
        return sendEnablePushToServer;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSendEnablePushToServer(boolean sendEnablePushToServer) {
        this.sendEnablePushToServer = sendEnablePushToServer;
    }

    /**
     * Registers with enablePush true and sendEnablePushToServer false, then discards the response
     * and any message.
     */
    public static void updatePushNotification(Context context)
    {
        ApiManager manager = ApiManager.getInstance(context);
        RegisterPushRequest request = new RegisterPushRequest(true);
        manager.registerPush(request, new ApiListener() {
            @Override
            public void response(BaseResponse baseResponse, String str) {

            }

            @Override
            public void showMsg(String str) {

            }
        });
    }

    /**
     * Differs from updatePushNotification only in setting sendEnablePushToServer to true.
     */
    public static void setUpPushNotification(Context context) {
        ApiManager manager = ApiManager.getInstance(context);
        RegisterPushRequest request = new RegisterPushRequest(true, true);
        manager.registerPush(request, new ApiListener() {

            @Override
            public void response(BaseResponse baseResponse, String str) {
            }

            @Override
            public void showMsg(String str) {
            }

        });
    }
}
