/*
 * Binds BaseResponse's payload type to a list of Notification, adding no members.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Notification;

import java.util.List;

public class NotificationResponse extends BaseResponse<List<Notification>>{}
