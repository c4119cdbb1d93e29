/*
 * Holds a member's profile as read from data, with plain getters and a few setters. getFullName is
 * the one value built from other fields. email_verify and status are ints, and the three boolean
 * flags read false when unset. mc_points and member_id are declared at the end and have getters
 * but no setters.
 */
package co.ralnotra.th.item;

/**
 * Profile Information
 */

public class Profile {
    private String birthday;
    private String change_email;
    private String decive_id;
    private String email;
    private int email_verify;
    private String facebook_id;
    private String first_name;
    private String image;
    private String last_login;
    private String last_name;
    private String login_type;
    private String mobile_number;
    private String change_mobile;
    private int status;
    private String title;
    private String username;
    private boolean new_member;
    private boolean change_email_not_verified;
    private boolean change_mobile_not_verified;

    public String getBirthday() {
        return this.birthday;
    }

    public String getChange_email() {
        return change_email;
    }

    public String getChange_mobile() {
        return change_mobile;
    }

    public String getDeciveId() {
        return this.decive_id;
    }

    public String getEmail() {
        return this.email;
    }

    public int getEmailVerify() {
        return email_verify;
    }

    public String getFacebookId() {
        return this.facebook_id;
    }

    public String getFirstName() {
        return this.first_name;
    }

    /**
     * Joins first and last name with one space. Java string concatenation writes a null field as
     * the text "null", so a first name "Ana" with a null last name gives "Ana null"; two empty
     * names give " ".
     */
    public String getFullName() {
        return this.first_name + " " + this.last_name;
    }

    public String getImage() {
        return this.image;
    }

    public String getLastLogin() {
        return this.last_login;
    }

    public String getLastName() {
        return this.last_name;
    }

    public String getLoginType() {
        return this.login_type;
    }

    public String getMcPoints() {
        return  this.mc_points;
    }

    public String getMemberId() {
        return this.member_id;
    }

    public String getMobileNumber() {
        return this.mobile_number;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean isNewMember() {
        return this.new_member;
    }

    public boolean isChange_email_not_verified() {
        return change_email_not_verified;
    }

    public boolean isChange_mobile_not_verified() {
        return change_mobile_not_verified;
    }

    public void setBirthday(String str) {
        this.birthday = str;
    }

    public void setChange_email_not_verified(boolean change_email_not_verified) {
        this.change_email_not_verified = change_email_not_verified;
    }

    public void setChange_mobile_not_verified(boolean change_mobile_not_verified) {
        this.change_mobile_not_verified = change_mobile_not_verified;
    }

    public void setFirstName(String str) {
        this.first_name = str;
    }

    public void setLastName(String str) {
        this.last_name = str;
    }

    public void setMobileNumber(String str) {
        this.mobile_number = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    /**
     * Kept as Strings, so getMcPoints returns the points as text with no numeric parsing.
     */
    private String mc_points;
    private String member_id;
}
