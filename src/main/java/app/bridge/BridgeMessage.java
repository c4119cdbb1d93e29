/*
 * Plain carrier for one bridge message, either a handler request from one side or a reply to an
 * earlier one.
 */
package app.bridge;

public class BridgeMessage {
    public String callbackId;
    public String responseId;
    public Object responseData;
    public Object data;
    public String handlerName;
}
