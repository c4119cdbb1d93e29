/*
 * Response whose result is a list of ProductList.ProductCategory entries.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.ProductList.ProductCategory;

import java.util.List;

public class ProductCategoryResponse extends BaseResponse<List<ProductCategory>> {
	
}
