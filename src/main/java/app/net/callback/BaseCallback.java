/*
 * Serves as the base for the callbacks ApiManager enqueues. onResponse and onFailure run the
 * shared steps, hiding loading and showing the server's error, then defer to the subclass's
 * handleResponse or handleFailure. The config field carries the listener, the context and the
 * flags. It is read on every answer path, so it must be set first.
 */
package app.net.callback;

import androidx.fragment.app.FragmentActivity;

import app.data.ShopUtils;
import app.network.callback.ApiConfig;
import app.ui.base.BaseActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback that hands each answer to handleResponse and each failure, an HTTP error
 * status included, to handleFailure. config must be set before the call is enqueued.
 */
public abstract class BaseCallback implements Callback<JsonElement> {
    /**
     * Uses the subclass's name, so log lines show the concrete callback.
     */
    public String logTag = getClass().getSimpleName();
    public ApiConfig config;

    public abstract void handleResponse(Response response);

    public abstract void handleFailure(Throwable t);

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (!response.isSuccessful()) {
            // Non-2xx answers go through onFailure, which also hides the loading dialog, so
            // subclasses see them only in handleFailure.
            onFailure(call, new HttpException(response));
            return;
        }
        hideLoading();
        // Only a FragmentActivity can host the dialog, so other contexts skip it.
        if (config.showError && config.context instanceof FragmentActivity) {
            JsonObject body = response.body().getAsJsonObject();
            // Any return_code other than "0" shows the message in a dialog. handleResponse still
            // runs afterwards, so the subclass sees refusals too.
            if (!"0".equals(body.get("return_code").getAsString())) {
                ShopUtils.showErrorDialog((FragmentActivity) config.context, body.get("message").getAsString());
            }
        }
        handleResponse(response);
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        hideLoading();
        handleFailure(t);
    }

    public void hideLoading() {
        // Hides the dialog only when the request asked for one and the context is an activity that
        // can hide it.
        if (config.showLoading && config.context instanceof BaseActivity) {
            ((BaseActivity) config.context).hideLoadingDialog();
        }
    }
}
