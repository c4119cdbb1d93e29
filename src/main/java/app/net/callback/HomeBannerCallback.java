/*
 * Fixes the response class, so callers pass no type for banner lists.
 */
package app.net.callback;

import co.ralnotra.th.net.result.HomeBannerListResponse;

public class HomeBannerCallback extends GenericCallback<HomeBannerListResponse> {
    public HomeBannerCallback() {
        super(HomeBannerListResponse.class);
    }
}
