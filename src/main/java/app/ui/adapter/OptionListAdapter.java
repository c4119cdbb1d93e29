/*
 * Lists plain string options with a tick on the row whose index equals selectedIndex. A tap on a
 * row passes the option's index through OptionClickListener to optionListener. The adapter does
 * not move the tick itself; a caller must update selectedIndex and redraw.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import com.mobile.app.mcdelivery.R;

public class OptionListAdapter extends BaseRecyclerAdapter {

    public ItemSelectListener<Integer> optionListener;
    /**
     * -1 means no row is ticked, because indexOf never returns -1 for an option that is in the
     * list.
     */
    public int selectedIndex = -1;

    public OptionListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_list_dialog, parent, false);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder holder) {
        String option = (String) item;
        RelativeLayout rlRoot = (RelativeLayout) holder.findView(R.id.root);
        TextView title = (TextView) holder.findView(R.id.tv_title);
        ImageView ivTick = (ImageView) holder.findView(R.id.iv_tick);

        title.setText(option);

        // The index comes from indexOf rather than position, so rows with identical text share the
        // first one's index and tick together.
        ivTick.setVisibility((selectedIndex == items.indexOf(option)) ? View.VISIBLE : View.INVISIBLE);

        // A new listener is attached on every bind, so a recycled row never keeps a previous
        // option.
        rlRoot.setOnClickListener(new OptionClickListener(this, option));
    }
}
