/*
 * Inflates the home screen's action-button panel into itself and turns taps on its four buttons
 * into calls on a HomeActionListener, passing the tapped button's view id. The binder routes each
 * button's click to onViewClicked, which switches on the id. setListener supplies the receiver and
 * has to run before the first tap.
 */
package co.ralnotra.th.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.app.mcdelivery.R;

import app.listener.HomeActionListener;

public class HomeFragmentContentLayout extends LinearLayout {

	@BindView(R.id.btn_catering_service)
	public LinearLayout btnCateringService;
	@BindView(R.id.btn_food_menu)
	public LinearLayout btnFoodMenu;

	public HomeActionListener listener;

	public HomeFragmentContentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		getContext();
		// Attaching with this as root puts the inflated children inside this layout, and it has to
		// come before binding so the ids can be found.
		LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_content_layout, this);
		ButterKnife.bind(this, this);
	}

	@OnClick
	public void onViewClicked(View view) {
		// The id is passed on unchanged, so receivers compare it with the same R.id constants; a
		// view id outside these four cases is ignored.
		switch (view.getId()) {
		case R.id.btn_catering_service:
			listener.onActionClick(R.id.btn_catering_service);
			break;
		case R.id.btn_food_menu:
			listener.onActionClick(R.id.btn_food_menu);
			break;
		case R.id.btn_mcdelivery_order:
			listener.onActionClick(R.id.btn_mcdelivery_order);
			break;
		case R.id.btn_recent_order:
			listener.onActionClick(R.id.btn_recent_order);
			break;
		}
	}

	public void setListener(HomeActionListener listener) {
		this.listener = listener;
	}
}
