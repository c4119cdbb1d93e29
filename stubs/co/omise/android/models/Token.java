// A stand-in for the Omise Android SDK's Token model (co.omise:omise-android), which is not served:
// read from the token JSON the way the SDK reads it.
package co.omise.android.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {
    public final String id;
    public final Card card;

    public Token(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        id = object.getString("id");
        card = new Card(object.getJSONObject("card"));
    }
}
