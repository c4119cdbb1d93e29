/*
 * Response model for redeeming a privilege, with the Privilege and the member's info held directly
 * on the response rather than in a nested type; the type argument to BaseResponse is this class
 * itself.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Privilege;

public class PrivilegeRedeemResponse extends BaseResponse<PrivilegeRedeemResponse> {
    /**
     * Reuses the MemberInfo type from PrivilegeListResponse.
     */
    private PrivilegeListResponse.MemberInfo member_info;
    private Privilege privilege;

    public PrivilegeListResponse.MemberInfo getMemberInfo() {
        return member_info;
    }

    public Privilege getPrivilege() {
        return privilege;
    }

    public void setMemberInfo(PrivilegeListResponse.MemberInfo member_info) {
        this.member_info = member_info;
    }

    public void setPrivilege(Privilege privilege) {
        this.privilege = privilege;
    }
}
