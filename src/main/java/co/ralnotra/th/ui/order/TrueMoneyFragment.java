/*
 * Collects a mobile number for TrueMoney payment and requests a one-time password for it. Tapping
 * the button shows loading and sends the form value through ApiManager. On a valid response it
 * pushes a TrueMoneyOTPFragment holding the returned result. Invalid responses and request
 * failures hide loading and show an error dialog.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.TrueMoneyRequestOTPResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.listener.CompleteListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;

public class TrueMoneyFragment extends BaseFragment implements CompleteListener {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.btn_true_money_mobile_no)
    public GeneralButton btnMobileNo;
    @BindView(R.id.form_true_money_mobile_no)
    public GeneralFormItem fromMobileNo;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_truemoney_payment;
    }

    @Override
    public void initViews() {
        // Stored for the API call and for the later cast to MainActivity.
        context = getContext();

        hideLoading();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_true_money_mobile_no:
                showLoading();
                String mobileNo = fromMobileNo.getValue();
                // hideLoading runs only on the invalid and failure paths; on success the loading
                // state is left as is when the OTP screen is added.
                ApiManager.getInstance(context).requestTrueMoneyOtp(mobileNo, new ApiListener() {
                    @Override
                    public void response(BaseResponse response, String desc) {
                        if (response.isValid()) {
                            TrueMoneyRequestOTPResponse.Result result = ((TrueMoneyRequestOTPResponse) response).getResult().getData();
                            TrueMoneyOTPFragment topf = new TrueMoneyOTPFragment();
                            // The result is handed over through a field before the fragment is
                            // added.
                            topf.result = result;

                            ((MainActivity) context).addFragment(topf);
                        } else {
                            hideLoading();
                            // For an invalid response, the dialog shows the server's own message.
                            ShopUtils.showErrorDialog(getActivity(), response.getMessage());
                        }
                    }

                    @Override
                    public void showMsg(String msg) {
                        hideLoading();
                        ShopUtils.showErrorDialog(getActivity(), msg);
                    }
                });
                break;
        }
    }

    /**
     * Required by CompleteListener; it does nothing.
     */
    @Override
    public void onComplete() {

    }
}
