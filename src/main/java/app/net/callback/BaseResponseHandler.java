package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.BaseResponse;

import g.g.d.k_2;

import app.util.AppConstants;

import retrofit2.Response;

/**
 * Sends each call result to config.socketFactory: a BaseResponse built from the body text on
 * success, or the exception's toString on failure.
 */
public class BaseResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        // When socketFactory is null the failure is dropped without a message.
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        // A null body, a failed conversion or a null socketFactory all end in the catch, which
        // shows a message only if socketFactory is set.
        try {
            BaseResponse baseResponse = new k_2().b(response.body().toString(), BaseResponse.class);
            int logLevel = AppConstants.logLevel;
            Log.i(logTag ,"BaseResponse:" + baseResponse.getMessage());
            // When config is null the response is dropped without a message.
            if (config != null)
                config.socketFactory.response(baseResponse, baseResponse.getReturnCode());
        } catch (Exception e) {
           if(config.socketFactory != null)
               config.socketFactory.showMsg(e.toString());
        }
    }
}
