package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.BaseResponse;

import com.google.gson.Gson;


import retrofit2.Response;

/**
 * Unlike the other BaseResponse handlers, this one checks listener before forwarding a
 * result.
 */
public class BaseResponseDelegateHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        // A null body or a failed conversion still ends in the catch and is shown through showMsg.
        try {
            BaseResponse baseResponse = new Gson().fromJson(response.body().toString(), BaseResponse.class);
            Log.i(logTag, "BaseResponse:" + baseResponse.getMessage());
            // Checking listener here keeps a missing factory from throwing into the catch. In
            // that case the result is dropped without a message.
            if (config != null && config.listener != null)
                config.listener.response(baseResponse, baseResponse.getReturnCode());
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
