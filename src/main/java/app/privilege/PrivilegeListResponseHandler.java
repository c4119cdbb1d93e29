/*
 * Handles the reply to a privilege-list request. It merges the promotions and privileges from the
 * response data into one IPrivilege list and hands that list to the fragment to display. showMsg
 * does nothing, so a message-only callback leaves the fragment unchanged.
 */
package app.privilege;

import co.ralnotra.th.item.IPrivilege;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.PrivilegeListResponse;
import co.ralnotra.th.ui.privilege.PrivilegeListFragment;

import app.network.callback.ApiListener;

import java.util.ArrayList;

public class PrivilegeListResponseHandler implements ApiListener {

    public final PrivilegeListFragment fragment;

    public PrivilegeListResponseHandler(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        // Promotions are listed before privileges
        ArrayList<IPrivilege> privileges = new ArrayList<>();
        // The cast assumes this handler was paired with a privilege-list request; any other
        // BaseResponse subtype throws ClassCastException here.
        PrivilegeListResponse response = (PrivilegeListResponse) baseResponse;
        privileges.addAll(((PrivilegeListResponse.Result) response.getResult().getData()).getPromotions());
        privileges.addAll(((PrivilegeListResponse.Result) response.getResult().getData()).getPrivilege());
        // The fragment receives a fresh list on every reply.
        fragment.showPrivileges(privileges);
    }

    @Override
    public void showMsg(String msg) {

    }
}
