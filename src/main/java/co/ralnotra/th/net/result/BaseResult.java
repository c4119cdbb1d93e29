/*
 * Wraps the typed data payload together with the lang string sent alongside it.
 */
package co.ralnotra.th.net.result;

public class BaseResult<T> {
    private T data;
    private String lang;

    public T getData() {
        return data;
    }

    public String getLang() {
        return lang;
    }
}
