/*
 * Renders privilege cards on item_privilege ticket layouts, sized from the screen width like the
 * coupon lists. Items are IPrivilege, and only Privilege instances show a required point cost. The
 * cost row is hidden when that cost is zero, and the cost text turns yellow for logged-in users
 * when the cost is below mcPointThreshold. Any other IPrivilege gets a hidden cost row and the
 * text "0". Item clicks go to the listener passed to the base adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.AppSession;
import app.util.ScreenUtils;
import app.util.DensityUtils;

import co.ralnotra.th.item.IPrivilege;
import co.ralnotra.th.item.Privilege;
import co.ralnotra.th.view.TicketImageView;

import com.mobile.app.mcdelivery.R;
import com.vipulasri.ticketview.TicketView;

import com.bumptech.glide.Glide;
import app.util.StringUtils;

public class PrivilegeAdapter2 extends BaseRecyclerAdapter {
  public Context context;
  /**
   * Compared against each privilege's required points. It defaults to 0, so until a caller sets it
   * the yellow colour applies only to negative costs.
   */
  public int     mcPointThreshold;

  public PrivilegeAdapter2(Context context, OnItemClickListener listener) {
    super(context, listener);
    this.context = context;
  }

  @Override
  public View createItemView(Context context, ViewGroup parent, int viewType) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.item_privilege, parent, false);
    return view;
  }

  @Override
  public void bindItem(Object item, int position, BaseViewHolder holder) {
    IPrivilege privilege = (IPrivilege) item;
    TicketView ticketView = (TicketView) holder.findView(R.id.ticket_view);
    TicketImageView ivPrivilege = (TicketImageView) holder.findView(R.id.iv_privilege);
    TextView mcPoints = (TextView) holder.findView(R.id.tv_mcpoints);
    TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
    LinearLayout llMcpoint = (LinearLayout) holder.findView(R.id.ll_mcpoint);

    // Same sizing as the coupon adapters: 43% of the padded screen width times DensityUtils.ratioSmall,
    // with the ticket 6% taller.
    int paddingTotal = ScreenUtils.dpToPx(12) * 2;

    int h = (int) ((int) ((ScreenUtils.screenWidth - paddingTotal) * 0.43)
                       * DensityUtils.ratioSmall);
    ivPrivilege.getLayoutParams().height = h;
    ticketView.getLayoutParams().height = (int) (h * 1.06);
    Glide.with(context).load(privilege.getFeatured_image()).into(ivPrivilege);
    tvTitle.setText(privilege.getTitle());
    if (privilege instanceof Privilege) {
      if (((Privilege) privilege).getRequired_mc_point() == 0) {
        // INVISIBLE rather than GONE keeps the cost row's space in the layout.
        llMcpoint.setVisibility(View.INVISIBLE);
      } else {
        llMcpoint.setVisibility(View.VISIBLE);
      }
      if (AppSession.loggedIn) {
        if (((Privilege) privilege)
            .getRequired_mc_point() < mcPointThreshold) {
          mcPoints.setTextColor(context.getResources()
                                    .getColor(R.color.yellow));
        }
      }
      // The cost becomes text through the StringUtils builder, so 150 shows as "150".
      mcPoints.setText(StringUtils
                           .newBuilder("").append(((Privilege) privilege)
                                             .getRequired_mc_point())
                           .toString());
    } else {
      llMcpoint.setVisibility(View.INVISIBLE);
      mcPoints.setText("0");
    }
  }
}
