package co.ralnotra.th.item;

/**
 * Product List Test
 */
public class ProductListTest {
}
