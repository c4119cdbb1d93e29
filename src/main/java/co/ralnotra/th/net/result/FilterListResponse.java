package co.ralnotra.th.net.result;

import co.ralnotra.th.item.FilterOption;

import java.util.List;

/**
 * Types the response data as a bare list of FilterOption items and adds nothing else.
 */
public class FilterListResponse extends BaseResponse<List<FilterOption>> {
}
