/*
 * Binds notifications to rows with a title, short description, relative date label and a ticket
 * icon tinted grey once read and yellow while unread. The label is chosen in order: clock time for
 * today, the yesterday string, the weekday name for the current week of the current year, and
 * otherwise the plain date. The weekday step formats in the app's saved locale; the other steps
 * use device-default formats.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.ShopUtils;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.ScreenUtils;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.item.Notification;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.RoundRectCornerImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.mobile.app.mcdelivery.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NotificationAdapter extends BaseRecyclerAdapter {

    public NotificationAdapter(Context context, OnItemClickListener listener) {
        super(context,listener);
    }

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        Notification notification = (Notification)data;
        TextView tvTitle = (CustomTextView) holder.findView(R.id.tv_title);
        TextView tvDate = (CustomTextView) holder.findView(R.id.tv_date);
        TextView tvDescription = (CustomTextView) holder.findView(R.id.tv_description);
        ImageView ivTcket = (RoundRectCornerImageView)holder.findView(R.id.iv_ticket_yellow);

        tvTitle.setText(notification.getTitle());
        // Becomes true for any time at or after the start of yesterday, including today and later;
        // today is tested first below, so only rows not dated today reach this check.
        boolean isYesterDay = false;

        // Parsed with a 24-hour pattern, matching how the date is stored.
        long time = TimeUtils.string2Millis(notification.getDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The calendar starts at now, and zeroing the hour, minute, second and millisecond gives
        // local midnight today; subtracting 24 * 3600 * 1000 = 86,400,000 ms, which fits in an
        // int, gives midnight yesterday.
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        if(time >= startTime.getTimeInMillis() - 24 * 3600 * 1000){
            isYesterDay = true;
        }

        // Week and year come from the default Calendar rules for both dates; a matching week
        // number in a different year fails the year test and falls through to the plain date.
        int weekOfYear = TimeUtils.getValueByCalendarField(notification.getDate(),new SimpleDateFormat("yyyy-MM-dd hh:mm:ss"), Calendar.WEEK_OF_YEAR);
        int thisWeekOfYear = TimeUtils.getValueByCalendarField(new Date(), Calendar.WEEK_OF_YEAR);

        int year = TimeUtils.getValueByCalendarField(notification.getDate(),new SimpleDateFormat("yyyy-MM-dd hh:mm:ss"), Calendar.YEAR);
        int thisyear = TimeUtils.getValueByCalendarField(new Date(), Calendar.YEAR);
        String dateStr = "";
        if(TimeUtils.isToday(notification.getDate())){
            // Today's notifications show only the clock time on a 12-hour clock with AM/PM, such
            // as 02:05 PM.
            dateStr = ScreenUtils.formatDate(notification.getDate(), "yyyy-MM-dd HH:mm:ss", "hh:mm a");
        }
        else if(isYesterDay){
            dateStr = context.getString(R.string.yesterday);

        }else if(weekOfYear == thisWeekOfYear &&  year == thisyear){
            // If parsing fails, the raw stored string stays as the label; otherwise it becomes the
            // full weekday name, such as Monday.
            dateStr = notification.getDate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", ShopUtils.loadLocale(MyApplication.getInstance()));
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", ShopUtils.loadLocale(MyApplication.getInstance())); // the day of the week spelled out completely
            try {
                Date date = sdf.parse(dateStr);
                dateStr = simpleDateformat.format(date);
            }catch(Exception e){
                // keep the raw date string
            }
        }else{
            // Older notifications keep only the yyyy-MM-dd part.
            dateStr = ScreenUtils.formatDate(notification.getDate(), "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd");

        }
        tvDate.setText(dateStr);
        tvDescription.setText(notification.getShort_description());
        // Context.getColor(int) needs API level 23 or later.
        ivTcket.setColorFilter(context.getColor(notification.isIs_read() ? R.color.grey90 : R.color.yellow));
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_notification, parent, false);
    }
}
