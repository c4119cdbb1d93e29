/*
 * Whoever starts a request implements this; returnCode comes beside the envelope, so the caller
 * can branch on it without unpacking the response.
 */
package app.network.callback;

import co.ralnotra.th.net.result.BaseResponse;

/**
 * Receives the result of one request on the main thread: either the parsed envelope with its
 * return_code ("0" = success), or a message when the call or the parsing failed.
 */
public interface ApiListener {
    void response(BaseResponse response, String returnCode);

    void showMsg(String msg);
}
