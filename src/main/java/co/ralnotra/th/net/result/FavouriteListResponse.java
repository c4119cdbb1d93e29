package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Favourite;

import java.util.List;

/**
 * Types the response data as a bare list of Favourite items and adds nothing else.
 */
public class FavouriteListResponse extends BaseResponse<List<Favourite>> {
}
