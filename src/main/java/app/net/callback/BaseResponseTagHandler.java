package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.BaseResponse;

import com.google.gson.Gson;


import retrofit2.Response;

/**
 * Sends a BaseResponse built from the body text, or a failure message, to config.listener.
 */
public class BaseResponseTagHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null)
            config.listener.showMsg(t.toString());
    }

    @Override
    public void handleResponse(Response response) {
        // Every exception below ends in the catch. With a null listener that exception is
        // swallowed and nothing is shown.
        try {
            BaseResponse baseResponse = new Gson().fromJson(response.body().toString(), BaseResponse.class);
            Log.i(logTag, "BaseResponse:" + baseResponse.getMessage());
            // When config is null the response is dropped without a message.
            if (config != null)
                config.listener.response(baseResponse, baseResponse.getReturnCode());
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
