package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.BaseResponse;

import g.g.d.k_2;

import app.util.AppConstants;

import retrofit2.Response;

/**
 * Sends a BaseResponse built from the body text, or a failure message, to config.socketFactory.
 */
public class BaseResponseTagHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null)
            config.socketFactory.showMsg(t.toString());
    }

    @Override
    public void handleResponse(Response response) {
        // Every exception below ends in the catch. With a null socketFactory that exception is
        // swallowed and nothing is shown.
        try {
            BaseResponse baseResponse = new k_2().b(response.body().toString(), BaseResponse.class);
            int logLevel = AppConstants.logLevel;
            Log.i(logTag, "BaseResponse:" + baseResponse.getMessage());
            // When config is null the response is dropped without a message.
            if (config != null)
                config.socketFactory.response(baseResponse, baseResponse.getReturnCode());
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());
        }
    }
}
