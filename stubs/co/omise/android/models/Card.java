// A stand-in for the Omise Android SDK's Card model (co.omise:omise-android), which is not served.
package co.omise.android.models;

import org.json.JSONObject;

public class Card {
    public final String id;
    public final String lastDigits;
    public final String brand;

    public Card(JSONObject object) {
        id = object.optString("id");
        lastDigits = object.optString("last_digits");
        brand = object.optString("brand");
    }
}
