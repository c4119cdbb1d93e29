package co.ralnotra.th.net.result;

import co.ralnotra.th.item.District;

import java.util.List;

/**
 * Types the response data as a bare list of District items and adds nothing else.
 */
public class DistrictListResponse extends BaseResponse<List<District>> {
}
