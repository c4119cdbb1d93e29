package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Profile;

/**
 * Types the response data as a single Profile and adds no fields of its own.
 */
public class GetProfileResponse extends BaseResponse<Profile> {
}
