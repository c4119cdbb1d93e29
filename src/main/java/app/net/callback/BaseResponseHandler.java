package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.BaseResponse;

import com.google.gson.Gson;


import retrofit2.Response;

/**
 * Sends each call result to config.listener: a BaseResponse built from the body text on
 * success, or the exception's toString on failure.
 */
public class BaseResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        // When listener is null the failure is dropped without a message.
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        // A null body, a failed conversion or a null listener all end in the catch, which
        // shows a message only if listener is set.
        try {
            BaseResponse baseResponse = new Gson().fromJson(response.body().toString(), BaseResponse.class);
            Log.i(logTag ,"BaseResponse:" + baseResponse.getMessage());
            // When config is null the response is dropped without a message.
            if (config != null)
                config.listener.response(baseResponse, baseResponse.getReturnCode());
        } catch (Exception e) {
           if(config.listener != null)
               config.listener.showMsg(e.toString());
        }
    }
}
