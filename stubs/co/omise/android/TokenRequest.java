// A stand-in for the Omise Android SDK's TokenRequest (co.omise:omise-android), which is not served:
// the card fields of a token request.
package co.omise.android;

public class TokenRequest {
    public String name;
    public String number;
    public int expirationMonth;
    public int expirationYear;
    public String securityCode;
}
