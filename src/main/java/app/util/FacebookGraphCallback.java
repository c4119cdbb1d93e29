/*
 * Turns a Facebook Graph response into a FacebookUser and passes it to the listener for
 * registration. The listener must be a FacebookLoginHandler, or the cast throws. Nothing happens
 * unless the connection returned HTTP 200. JSON and I/O errors are printed, and the listener is
 * then not called.
 */
package app.util;

import co.ralnotra.th.item.FacebookUser;

import app.listener.FacebookUserCallback;
import app.member.callbacks.FacebookLoginHandler;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {

  public final FacebookUserCallback listener;

  public FacebookGraphCallback(FacebookUserCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
    try {
      if (graphResponse.getConnection() != null
          && graphResponse.getConnection().getResponseCode() == 200) {

        JSONObject data = graphResponse.getJSONObject();
        // first_name and last_name are required and throw if missing; email falls back to an empty
        // string.
        FacebookUser fbUser = new FacebookUser(
            data.getString("first_name"), data.getString("last_name"),
            data.has("email") ? data.getString("email") : "");
        if (data.has("picture")) {
          // The picture URL sits at picture.data.url in the response.
          String profilePicUrl =
              graphResponse.getJSONObject().getJSONObject("picture").getJSONObject("data")
                  .getString("url");
          fbUser.setPicture(profilePicUrl);
        }

        ((FacebookLoginHandler) listener).registerWithFacebook(fbUser);
      }
    } catch (JSONException | IOException e) {
      e.printStackTrace();
    }
  }
}
