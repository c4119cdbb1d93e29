/*
 * Provides the common envelope for every typed response: a return code, a message, a server time,
 * and a result whose data type T each subclass fixes. For example, AddressResponse binds T to
 * Address, so getResult().getData() returns an Address.
 */
package co.ralnotra.th.net.result;

public class BaseResponse<T> {
    /**
     * Set from the runtime class, so for an AddressResponse it reads AddressResponse rather than
     * BaseResponse.
     */
    public String TAG = this.getClass().getSimpleName();
    private String return_code;
    private String message;
    private BaseResult<T> result;
    private String serverTime;

    public String getMessage() {
        return this.message;
    }

    public BaseResult<T> getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return return_code;
    }

    public String getServerTime() {
        return serverTime;
    }

    // A return code of "0" means the request succeeded
    public boolean isValid() {
        // Requires return_code to be non-null; calling this when no code was set throws
        // NullPointerException.
        return return_code.equals("0");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(String return_code) {
        this.return_code = return_code;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
