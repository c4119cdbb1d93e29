/*
 * Renders one titled group of order-history entries in a sectioned RecyclerView. The header shows
 * the title and the entry count, and each row shows order number, status, total price and start
 * date and passes a tap to the given listener. The section keeps the caller's list rather than a
 * copy, so the header count and rows reflect that list as it is at bind time.
 */
package co.ralnotra.th.item;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.util.ScreenUtils;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class OrderHistorySection extends Section {
    private String title;
    private List<OrderHistoryResponse.OrderHistory> list;
    public ItemSelectListener<OrderHistoryResponse.OrderHistory> itemClickListener;

    public OrderHistorySection(String title, List<OrderHistoryResponse.OrderHistory> list, ItemSelectListener<OrderHistoryResponse.OrderHistory> itemClickListener) {
        super(createConfig().build());
        this.title = title;
        this.list = list;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be static because it is called inside the super() arguments, before the instance
     * exists; it declares the row and header layouts the section inflates.
     */
    private static SectionParameters.Builder createConfig() {
        SectionParameters.Builder config = SectionParameters.builder();
        config.itemResourceId(R.layout.item_order);
        config.headerResourceId(R.layout.item_order_section_header);
        return config;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.tvSection.setText(title);
        // Uses the same list size as getContentItemsTotal, so the number shown always equals the
        // number of rows bound.
        headerHolder.tvOrderSize.setText(String.valueOf(list.size()));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The position is relative to this section's content, so it indexes list directly.
        final OrderHistoryResponse.OrderHistory orderHistory = list.get(position);
        // A fresh listener is set on every bind, so a recycled row reports the order it shows now,
        // not one it showed earlier.
        itemViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemSelected(orderHistory);
            }
        });

        // The order number is inserted into a resource format string read through
        // MyApplication.appContext, which must be set before any row binds.
        itemViewHolder.tvNumber.setText(String.format(MyApplication.appContext.getString(R.string.order_history_order_no), orderHistory.getOrder_number()));
        itemViewHolder.tvTitle.setText(orderHistory.getOrder_status());
        itemViewHolder.tvCost.setText(ShopUtils.formatBahtWithSymbol(orderHistory.getTotal_price()));

        String date = orderHistory.getTransfer_order_start();
        // Converts the start time from the full date-time pattern to a date-only pattern before it
        // is inserted into its own resource format string.
        date = ScreenUtils.formatDate(date, "yyyy-MM-dd hh:mm:ss", "yyyy/MM/dd");
        itemViewHolder.tvDate.setText(String.format(MyApplication.appContext.getString(R.string.order_history_order_start_date), date));
    }


    /**
     * Looks up the header's two text views once per holder, so binding only sets their text.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView tvSection, tvOrderSize;

        public HeaderViewHolder(View v) {
            super(v);
            tvSection = v.findViewById(R.id.tv_section);
            tvOrderSize = v.findViewById(R.id.tv_order_size);
        }
    }

    /**
     * Caches the row's views; root is the click target that onBindItemViewHolder rewires on each
     * bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout root;
        private final CustomTextView tvNumber;
        private final CustomTextView tvTitle;
        private final CustomTextView tvCost;
        private final CustomTextView tvDate;

        public ItemViewHolder(View v) {
            super(v);
            root = v.findViewById(R.id.root);
            tvNumber = v.findViewById(R.id.tv_number);
            tvTitle = v.findViewById(R.id.tv_title);
            tvCost = v.findViewById(R.id.tv_cost);
            tvDate = v.findViewById(R.id.tv_date);
        }
    }
}
