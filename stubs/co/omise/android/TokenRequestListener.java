// A stand-in for the Omise Android SDK's TokenRequestListener (co.omise:omise-android), which is not
// served.
package co.omise.android;

import co.omise.android.models.Token;

public interface TokenRequestListener {
    void onTokenRequestSucceed(TokenRequest request, Token token);

    void onTokenRequestFailed(TokenRequest request, Throwable throwable);
}
