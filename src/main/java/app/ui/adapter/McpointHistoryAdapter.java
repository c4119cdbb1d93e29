/*
 * Shows point-history rows with a title, a description and a signed point amount. Gains are shown
 * as "+ n" in the layout's own text colour, and any other amount as "- n" in red. Because views
 * are recycled, the colour is set explicitly on each bind, and the first inflated view supplies
 * the original colours to restore.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.StringUtils;

import co.ralnotra.th.item.McpointHistory;

import com.mobile.app.mcdelivery.R;

public class McpointHistoryAdapter extends BaseRecyclerAdapter {

    public Context context;

    /**
     * The default colours of the amount text, taken from the layout before any row is recoloured.
     * Positive rows reapply them to views that may have been red before.
     */
    private ColorStateList transactionColors;

    public McpointHistoryAdapter(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_mcpoint_history, parent, false);
        // Captured only once, from the first freshly inflated view, so the value is never a red
        // that a bind has already applied.
        if (transactionColors == null) {
            transactionColors = ((TextView) view.findViewById(R.id.tv_transaction)).getTextColors();
        }
        return view;
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder holder) {
        McpointHistory history = (McpointHistory) item;

        TextView tvTitle = (TextView) holder.findView(R.id.tv_title),
                tvDescription = (TextView) holder.findView(R.id.tv_description),
                tvTransaction = (TextView) holder.findView(R.id.tv_transaction);

        tvTitle.setText(history.getTitle());
        tvDescription.setText(history.getDescription());

        StringBuilder builder;

        // Only amounts above zero take this branch. For 25 the text reads "+ 25" in the default
        // colour.
        if(history.getMc_point_affected() > 0) {
            builder = StringUtils.newBuilder("+ ");
            tvTransaction.setTextColor(transactionColors);
            builder.append(history.getMc_point_affected());
        }
        else {
            // Zero and negative amounts land here. For -30 the text reads "- 30" in red, and for 0
            // it reads "- 0".
            builder = new StringBuilder();
            tvTransaction.setTextColor(context.getResources().getColor(R.color.red));
            builder.append("- ");
            builder.append(history.getMc_point_affected() * -1);
        }

        tvTransaction.setText(builder.toString());
    }

}
