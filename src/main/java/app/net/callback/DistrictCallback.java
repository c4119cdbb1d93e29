/*
 * Fixes the response class, so callers pass no type for district lists.
 */
package app.net.callback;

import co.ralnotra.th.net.result.DistrictListResponse;

public class DistrictCallback extends GenericCallback<DistrictListResponse> {
    public DistrictCallback() {
        super(DistrictListResponse.class);
    }
}
