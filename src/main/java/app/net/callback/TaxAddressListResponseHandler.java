package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.TaxAddressListResponse;

import g.g.d.k_2;

import org.json.JSONObject;

import app.util.AppConstants;
import app.util.AppSession;

import retrofit2.Response;

/**
 * Sends a TaxAddressListResponse, or a failure message, to config.socketFactory.
 */
public class TaxAddressListResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // The body goes through a JSONObject and back to a string before conversion, so the
            // converted text is that object's serialization.
            JSONObject jsonObject = AppSession.toJsonObject(response.body().toString());
            TaxAddressListResponse taxAddressListResponse = new k_2().b(jsonObject.toString(), TaxAddressListResponse.class);
            int logLevel = AppConstants.logLevel;
            // The message is logged before forwarding. A null result throws here and reaches
            // showMsg instead.
            Log.i(logTag, "handledResponse:" + taxAddressListResponse.getMessage());
            // When config is null the result is dropped without a message.
            if (config != null) {
                config.socketFactory.response(taxAddressListResponse, taxAddressListResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());
        }
    }
}
