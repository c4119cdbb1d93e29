/*
 * Binds BaseResponse's payload type to a list of Privilege and adds nothing else.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Privilege;

import java.util.List;

public class LatestPrivilegeListResponse extends BaseResponse<List<Privilege>> {
}
