/*
 * Response model for a token: access and refresh tokens, device id, expiry and token type sit
 * directly on the response, which extends the raw BaseResponse type with no type argument.
 */
package co.ralnotra.th.net.result;

public class TokenResponse extends BaseResponse {
	
	private String access_token;
	private String device_id;
	/**
	 * Expiry is a String, so callers must parse it before any time arithmetic.
	 */
	private String expires_in;
	private String refresh_token;
	private String token_type;
	
	public String getAccessToken() {
		return access_token;
	}
	
	public String getDeviceId() {
		return device_id;
	}
	
	public String getExpiresIn() {
		return expires_in;
	}
	
	public String getRefreshToken() {
		return refresh_token;
	}
	
	public String getTokenType() {
		return token_type;
	}

	/**
	 * Setters keep the snake_case names while getters use camelCase, so both spellings need
	 * updating when a field is renamed.
	 */
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}

}
