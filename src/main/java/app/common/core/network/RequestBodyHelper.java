/*
 * Wraps a Gson tree as a JSON request body; AesUtil and ApiManager both build their bodies through
 * it.
 */
package app.common.core.network;

import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyHelper {
    /**
     * Sends params as plain JSON.
     */
    public static RequestBody toRequestBody(JsonElement params) {
        // toString writes the tree's compact JSON text, which is sent as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
    }
}
