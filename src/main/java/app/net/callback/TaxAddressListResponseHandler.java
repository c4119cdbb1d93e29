/*
 * Passes the body text through AppSession.decryptResponse and reads the returned JSONObject's text
 * with Gson as a TaxAddressListResponse. It logs that object's message and delivers it, with its
 * return code, to config.listener. Call failures and handling exceptions are shown through showMsg
 * when listener is set.
 */
package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.TaxAddressListResponse;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.util.AppSession;

import retrofit2.Response;

/**
 * Sends a TaxAddressListResponse, or a failure message, to config.listener.
 */
public class TaxAddressListResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            JSONObject jsonObject = AppSession.decryptResponse(response.body().toString());
            TaxAddressListResponse taxAddressListResponse = new Gson().fromJson(jsonObject.toString(), TaxAddressListResponse.class);
            Log.i(logTag, "handledResponse:" + taxAddressListResponse.getMessage());
            if (config != null) {
                // With listener null this call throws after logging, and the catch drops the
                // result with no message.
                config.listener.response(taxAddressListResponse, taxAddressListResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
