/*
 * Response whose result is a single Store; the class adds nothing.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Store;

public class StoreDetailResponse extends BaseResponse<Store> {
	
}
