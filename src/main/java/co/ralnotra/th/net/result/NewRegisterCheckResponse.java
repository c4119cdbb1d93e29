/*
 * Types BaseResponse's payload as NewRegisterCustomer, which holds a registration's creation date,
 * email and mobile number, and whether each contact is verified.
 */
package co.ralnotra.th.net.result;

import com.google.gson.annotations.SerializedName;

public class NewRegisterCheckResponse extends BaseResponse<NewRegisterCheckResponse.NewRegisterCustomer> {
    public class NewRegisterCustomer {
        @SerializedName("create_date")
        private String createDate;

        @SerializedName("email")
        private String email;

        /**
         * emailVerify and mobileVerify are primitive booleans, so a missing key leaves them false,
         * and false cannot be told apart from an absent value.
         */
        @SerializedName("email_verify")
        private boolean emailVerify;

        @SerializedName("mobile_number")
        private String mobileNumber;

        @SerializedName("mobile_verify")
        private boolean mobileVerify;

        public String getCreateDate() {
            return createDate;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public boolean isEmailVerify() {
            return emailVerify;
        }

        public boolean isMobileVerify() {
            return mobileVerify;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailVerify(boolean emailVerify) {
            this.emailVerify = emailVerify;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setMobileVerify(boolean mobileVerify) {
            this.mobileVerify = mobileVerify;
        }
    }
}
