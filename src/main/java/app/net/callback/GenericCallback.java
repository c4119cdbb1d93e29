/*
 * Turns a successful Retrofit body into a typed BaseResponse and reports it through the config's
 * listener. Failures of any kind are reported as text instead. Both paths read config.listener,
 * which BaseCallback requires to be set before the call starts.
 */
package app.net.callback;

import android.util.Log;

import app.util.AppSession;

import co.ralnotra.th.net.result.BaseResponse;

import com.google.gson.Gson;

import retrofit2.Response;

/**
 * Sends the body parsed as type, or a failure message, to config.listener. With encrypted the
 * body's result.data is first decrypted by AppSession.decryptResponse.
 */
public class GenericCallback<T extends BaseResponse> extends BaseCallback {
    public final Class<T> type;
    /**
     * Unboxed in handleResponse, so it must not be null.
     */
    public final Boolean encrypted;

    public GenericCallback(Class<T> type) {
        // Defaults to an unencrypted body.
        this(type, Boolean.FALSE);
    }

    public GenericCallback(Class<T> type, Boolean encrypted) {
        this.type = type;
        this.encrypted = encrypted;
    }

    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // toString gives the JSON text of the body element, which Gson then parses again into
            // type.
            String content = response.body().toString();
            if (encrypted) {
                content = AppSession.decryptResponse(content).toString();
            }
            T result = new Gson().fromJson(content, type);
            Log.i(logTag, "handledResponse:" + result.getMessage());
            // Passes the server's return code alongside the result, so the listener can branch
            // without casting.
            config.listener.response(result, result.getReturnCode());
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
