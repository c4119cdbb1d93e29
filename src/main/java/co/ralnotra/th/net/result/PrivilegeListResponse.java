/*
 * Response model for a privilege listing: its result carries member info with a point count plus
 * lists of Privilege and Promotion items. Result has only getters, so nothing in this class fills
 * those fields.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Privilege;
import co.ralnotra.th.item.Promotion;

import java.util.List;

public class PrivilegeListResponse extends BaseResponse<PrivilegeListResponse.Result> {

    public class MemberInfo {
        /**
         * Public and also wrapped by a getter and setter, so it can be changed either way.
         */
        public int mc_point;

        public int getMc_point() {
            return mc_point;
        }

        public void setMc_point(int mc_point) {
            this.mc_point = mc_point;
        }
    }

    public class Result {
        private MemberInfo member_info;
        private List<Privilege> privileges;
        private List<Promotion> promotions;

        public MemberInfo getMember_info() {
            return member_info;
        }

        /**
         * Returns the privileges list despite the singular method name.
         */
        public List<Privilege> getPrivilege() {
            return privileges;
        }

        public List<Promotion> getPromotions() {
            return promotions;
        }
    }

}
