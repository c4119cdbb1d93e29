/*
 * Response whose result is a list of Province entries, nothing added.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Province;

import java.util.List;

public class ProvinceListResponse extends BaseResponse<List<Province>> {
	
}
