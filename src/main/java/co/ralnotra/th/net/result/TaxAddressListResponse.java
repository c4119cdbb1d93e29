/*
 * Response whose result is a list of Address entries, nothing more added.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Address;

import java.util.List;

public class TaxAddressListResponse extends BaseResponse<List<Address>> {
	
}
