/*
 * Response model for an OTP request: its result carries string fields for an auth code, a code and
 * message, a linking agreement, the mobile number, a name and an OTP reference, each with a plain
 * getter and setter.
 */
package co.ralnotra.th.net.result;

public class TrueMoneyRequestOTPResponse extends BaseResponse<TrueMoneyRequestOTPResponse.Result> {
	
	public class Result {
		
		/**
		 * These fields use camelCase names, unlike the snake_case fields of the other response
		 * types; every value is a String and stays null until set.
		 */
		private String authCode;
		private String code;
		private String linkingAgreement;
		private String message;
		private String mobileNo;
		private String name;
		private String otpRef;
		
		public String getAuthCode() {
			return authCode;
		}
		
		public String getCode() {
			return code;
		}
		
		public String getLinkingAgreement() {
			return linkingAgreement;
		}
		
		public String getMessage() {
			return message;
		}
		
		public String getMobileNo() {
			return mobileNo;
		}
		
		public String getName() {
			return name;
		}
		
		public String getOtpRef() {
			return otpRef;
		}

		public void setAuthCode(String authCode) {
			this.authCode = authCode;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setLinkingAgreement(String linkingAgreement) {
			this.linkingAgreement = linkingAgreement;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setMobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOtpRef(String otpRef) {
			this.otpRef = otpRef;
		}

	}
	
}
