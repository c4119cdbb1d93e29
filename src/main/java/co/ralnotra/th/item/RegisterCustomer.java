/*
 * One object serves both directions: the sign-up screen fills the form fields through setters, and
 * Gson fills token, refresh_token and coupons from the reply, which have getters only.
 * SerializedName sets the keys first_name, last_name, mobile_number and refresh_token; the other
 * fields use their own names.
 */
package co.ralnotra.th.item;

import co.ralnotra.th.net.result.AppSettingResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sign-up form's values on the way out, and the login tokens the server sends back.
 */
public class RegisterCustomer {

    private String title;
    @SerializedName("first_name")
    private String firstName;
    /**
     * The JSON key last_name maps to familyName, so getFamilyName and setFamilyName handle the
     * last name.
     */
    @SerializedName("last_name")
    private String familyName;
    private String birthday;
    @SerializedName("mobile_number")
    private String mobile;
    private String email;
    private String password;
    private String token;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * A list of AppSettingResponse.DailyLoginReward entries; it stays null when the reply has no
     * coupons key, so check it before iterating.
     */
    private List<AppSettingResponse.DailyLoginReward> coupons;

    public String getBirthday() {
        return birthday;
    }

    public List<AppSettingResponse.DailyLoginReward> getCoupons() {
        return coupons;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
