/*
 * Lets the user search the shop's products by text and open one. initViews flattens every category
 * list in ShopUtils.productList into allProducts. It then adds two text watchers to the search
 * field: one toggles the result panel and clear button, the other refilters allProducts into
 * searchResults on each change. The adapter holds searchResults itself, so the list is filled in
 * place and refreshed with notifyDataSetChanged. Tapping a result opens FoodDetailsFragment for
 * that item.
 */
package co.ralnotra.th.ui.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.adapter.ProductAdapter;
import app.listener.ItemSelectListener;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductSearchFragment extends BaseFragment {
    @BindView(R.id.rl_clear)
    public RelativeLayout btnClear;
    @BindView(R.id.rl_result)
    public RelativeLayout rlResult;
    @BindView(R.id.et_search)
    public CustomEditText etSearch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_result)
    public RecyclerView rvResult;
    @BindView(R.id.top_bar_shadow)
    public View topBarShadow;
    @BindView(R.id.tv_no_result)
    public CustomTextView tvNoResult;
    @BindView(R.id.tv_result_number)
    public CustomTextView tvResultNumber;
    public ProductAdapter adapter;
    /**
     * Read once when the fragment is constructed, so if ShopUtils.productList is later pointed at
     * another object, this instance keeps the old one.
     */
    public ProductList productList = ShopUtils.productList;
    public List<ProductList.ProductCategoryItem> allProducts = new ArrayList<>();
    /**
     * The adapter is given this very list object, so it must be cleared and refilled in place,
     * never reassigned, or the adapter stops seeing the results.
     */
    public List<ProductList.ProductCategoryItem> searchResults = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_search;
    }

    /**
     * The binding class routes both the back arrow and the search field here. Only the back arrow
     * matches a case, so taps on the search field do nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "McDelivery_Food_Search");
        getContext();

        // Keeps the result panel and clear button in step with whether the field is empty.
        final TextWatcher sw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    rlResult.setVisibility(View.GONE);
                    btnClear.setVisibility(View.INVISIBLE);
                } else {
                    rlResult.setVisibility(View.VISIBLE);
                    btnClear.setVisibility(View.VISIBLE);
                }
                // The clear listener is installed again on every text change. It empties the field
                // only if s has characters when tapped.
                btnClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(s.length()>0){
                            etSearch.setText("");
                        }
                    }
                });
            }
        };
        // Sets the starting clear-button state, because the watcher fires only on later changes.
        btnClear.setVisibility(etSearch.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        etSearch.addTextChangedListener(sw);

        new RecyclerView.EdgeEffectFactory();
        new ArrayList<>();

        // Clearing first keeps repeated initViews calls from stacking copies. An item listed under
        // two category keys is still added twice and can show twice in results.
        allProducts.clear();
        for (final String name : productList.getProducts().keySet()) {
            allProducts.addAll(productList.getProducts().get(name));
        }

        // Selecting a result pushes a FoodDetailsFragment carrying the item, with mode 1, on top
        // of the current screen through MainActivity.
        adapter = new ProductAdapter(getActivity(), new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object) {
                ProductList.ProductCategoryItem item = (ProductList.ProductCategoryItem) object;

                FoodDetailsFragment pdlf = new FoodDetailsFragment();
                pdlf.mode = 1;
                pdlf.productItem = item;
                ((MainActivity) getActivity()).addFragment(pdlf);

            }
        });
        // Results are laid out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        rvResult.setLayoutManager(gridLayoutManager);
        adapter.items = searchResults;
        rvResult.setAdapter(adapter);

        // Filters on every change. For an empty query the panel is hidden, but searchResults and
        // the adapter keep the last matches.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    rlResult.setVisibility(View.GONE);
                }else{
                    rlResult.setVisibility(View.VISIBLE);
                    searchResults.clear();

                    for(ProductList.ProductCategoryItem item: allProducts){
                        String name = item.getTitle();

                        // Pattern.quote makes the typed text literal, so characters such as "+" or
                        // "(" match themselves instead of acting as regex syntax. CASE_INSENSITIVE
                        // lets "burger" match "Cheeseburger".
                        Pattern pattern = Pattern.compile(java.util.regex.Pattern.quote(s.toString()),Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher(name);

                        // The description is checked only when the title fails, so each item is
                        // added at most once per pass.
                        boolean isMatch = matcher.find();
                        if(isMatch){
                            searchResults.add(item);
                        }else{
                            String desc = item.getDescription();
                            matcher = pattern.matcher(desc);
                            if(matcher.find()){
                                searchResults.add(item);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                    String resultNumber;
                    // Counts below two use the singular string, so 0 and 1 both format with it; 3
                    // matches format the plural string with 3. With 0 matches the count is hidden
                    // and the no-result text is shown instead.
                    if(searchResults.size()<2){
                        resultNumber = String.format(getString(R.string.search_result_singular), searchResults.size());
                    }else {
                        resultNumber = String.format(getString(R.string.search_result_plural), searchResults.size());
                    }
                    tvResultNumber.setVisibility(searchResults.size()==0? View.INVISIBLE:View.VISIBLE);
                    tvNoResult.setVisibility(searchResults.size()==0? View.VISIBLE:View.INVISIBLE);
                    tvResultNumber.setText(resultNumber);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
