/*
 * Response whose result is a list of SubDistrict entries; no members added.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.SubDistrict;

import java.util.List;

public class SubDistrictListResponse extends BaseResponse<List<SubDistrict>> {
	
}
