/*
 * Typed envelope for the one-time password check: BaseResponse carries a Result, whose access
 * token, code and message have getters only.
 */
package co.ralnotra.th.net.result;

public class TrueMoneyVerifyOTPResponse extends BaseResponse<TrueMoneyVerifyOTPResponse.Result> {

	public class Result {

		private String accessToken;
		private String code;
		private String message;

		public String getAccessToken() {
			return accessToken;
		}

		public String getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}

	}

}
