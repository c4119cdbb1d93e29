/*
 * Shows settings rows that display only each setting's title. Row clicks go to the listener given
 * to the base class.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.Setting;

import com.mobile.app.mcdelivery.R;

public class SettingAdapter extends BaseRecyclerAdapter {

    /**
     * Unlike the other adapters here, the row-click listener is passed to the base class, which
     * handles taps.
     */
    public SettingAdapter(Context context, final OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_more, parent, false);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder holder) {
        // The title is the only field shown, so a row's look depends on the layout alone.
        Setting setting = (Setting) item;
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        tvTitle.setText(setting.getTitle());
    }
}
