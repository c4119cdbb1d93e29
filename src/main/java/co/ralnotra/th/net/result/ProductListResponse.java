/*
 * Response whose whole result is one ProductList; no members added.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.ProductList;

public class ProductListResponse extends BaseResponse<ProductList> {
	
}
