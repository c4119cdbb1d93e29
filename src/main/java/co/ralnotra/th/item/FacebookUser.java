/*
 * The constructor takes only the name and e-mail; picture, token and user id stay null until their
 * setters run. With Gson, the SerializedName annotations set the JSON keys first_name, last_name,
 * facebook_token and facebook_id, while email and picture keep their field names.
 */
package co.ralnotra.th.item;

import com.google.gson.annotations.SerializedName;

/**
 * The Facebook profile of the user signing in, with the access token and user id added once
 * the login succeeds.
 */
public class FacebookUser {

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String picture;
    @SerializedName("facebook_token")
    private String facebookToken;
    @SerializedName("facebook_id")
    private String facebookUserId;

    public FacebookUser(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookToken() {
        return facebookToken;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public String getPicture() {
        return picture;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
