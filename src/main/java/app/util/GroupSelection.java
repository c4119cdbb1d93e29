/*
 * Pairs one chosen group item with its list of option items.
 */
package app.util;

import co.ralnotra.th.item.ProductList;

import java.util.List;

public class GroupSelection {
	public ProductList.GroupsItem selectedItem;
	public List<ProductList.GroupsItem> options;
}
