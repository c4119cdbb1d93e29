/*
 * Base for RecyclerView adapters over a list of items. Subclasses supply createItemView and
 * bindItem, while the adapter handles counting, item lookup and click dispatch. Each holder caches
 * child views by id on first lookup, with the root stored under DEFAULT_ID. Holders are inner
 * classes, so a click reads the adapter's current clickEnabled flag and listener.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * The constant DEFAULT_ID.
     */
    public static final int DEFAULT_ID = 0;

    public interface OnItemClickListener<T> {

        void onItemClick(View v, int pos, T dat);
    }

    public Context context;

    public boolean clickEnabled = true;

    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Maps view id to view; key DEFAULT_ID always holds the root, so findView(0) returns the
         * item view itself.
         */
        public Map<Integer, View> views = new HashMap<>();

        public BaseViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            // Store root view.
            views.put(BaseRecyclerAdapter.DEFAULT_ID, itemView);

            // Records on the adapter the root of the most recently created holder; each new holder
            // overwrites it.
            lastItemView = itemView;

            // Set item click listener.
            if (listener != null) {
                // The argument only decides whether a click handler is attached; onClick later
                // calls the adapter's listener field instead.
                itemView.setOnClickListener(this);
            }
        }

        public View findView(int viewId) {
            // Only hits are cached; an id absent from the layout is searched again on each call
            // and yields null.
            if (!views.containsKey(viewId)) {
                View view = null;

                // Find view by id within this view.
                if (findView(BaseRecyclerAdapter.DEFAULT_ID) != null) {
                    view = findView(BaseRecyclerAdapter.DEFAULT_ID).findViewById(viewId);
                }

                // Add view to map.
                if (view != null) {
                    views.put(viewId, view);
                }
            }

            return views.get(viewId);
        }

        @Override
        public void onClick(View v) {
            if (!clickEnabled) {
                return;
            }

            if (listener != null) {
                // getAdapterPosition can return NO_POSITION (-1) while the holder is detached or
                // awaiting layout; getItem then gives null, so the listener may receive null data.
                listener.onItemClick(v, getAdapterPosition(), getItem(getAdapterPosition()));
            }
        }
    }

    public List<T> items;

    public OnItemClickListener<T> listener;

    public View lastItemView;

    public BaseRecyclerAdapter(Context context, OnItemClickListener<T> listener) {
        super();

        this.context = context;
        this.listener = listener;

        // Create items.
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = createItemView(context, parent, viewType);
        return new BaseViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // Bind item data.
        bindItem(getItem(position), position, viewHolder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called from onCreateViewHolder with the adapter's stored context; the returned view becomes
     * the holder's root.
     */
    public abstract View createItemView(Context context, ViewGroup parent, int viewType);

    /**
     * Bind default data for view holder.
     *
     * @param item   the item
     * @param holder the holder
     */
    public abstract void bindItem(T item, int position, BaseViewHolder holder);

    /**
     * Get data of item.
     *
     * @param position the position
     * @return the item
     */
    public T getItem(int position) {
        // Returns null for any index outside 0 to size-1, or when items is null, rather than
        // throwing.
        T item = null;

        // Get item.
        if (items != null && position >= 0 && position < items.size()) {
            item = items.get(position);
        }

        return item;
    }
}
