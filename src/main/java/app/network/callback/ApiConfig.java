/*
 * A plain holder with public fields: the caller fills in the listener, context and two switches,
 * and a BaseCallback reads them when the request ends.
 */
package app.network.callback;

import android.content.Context;

/**
 * What a BaseCallback needs for one request. With showLoading the caller has put up the
 * activity's loading dialog, and the callback takes it down when the answer or the failure
 * arrives. With showError an answer whose return_code is not "0" also shows its message in an
 * error dialog.
 */
public class ApiConfig {
    public ApiListener listener;
    public Context context;
    public boolean showLoading;
    public boolean showError;
}
