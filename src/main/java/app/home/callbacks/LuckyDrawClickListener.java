/*
 * Handles a tap on the lucky-draw entry by asking for a fresh access token, then opening the
 * lucky-draw web page for the member. A valid reply stores the login and refresh tokens through
 * ShopUtils and sets AppSession.token before the screen name is set and the page opens. An invalid
 * reply or a transport error resets the bottom navigation to its first item and shows a generic
 * error.
 */
package app.home.callbacks;

import android.util.Log;
import android.view.View;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.util.AppSession;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.RegisterCustomer;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.RegisterAccountResponse;
import co.ralnotra.th.ui.home.HomeFragment;

public class LuckyDrawClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public LuckyDrawClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.showLoadingDialog();
        ApiManager.getInstance(MyApplication.getInstance()).generateAccessToken(new ApiListener() {
            @Override
            public void response(BaseResponse response, String message) {
                // hideLoading runs first in both outcomes, pairing with the showLoadingDialog call
                // in onClick.
                homeFragment.hideLoading();
                if (response.isValid()) {
                    Log.i(homeFragment.tag, "requestGenerateAccessTokenResult success");
                    RegisterCustomer data = (RegisterCustomer) ((RegisterAccountResponse) response).getResult().getData();
                    ShopUtils.saveLoginToken(MyApplication.getInstance(), data.getToken());
                    ShopUtils.saveRefreshToken(MyApplication.getInstance(), data.getRefreshToken());
                    AppSession.token = data.getToken();
                    ShopUtils.setCurrentScreen(homeFragment.getActivity(), "Lucky_Draw");
                    // The member id comes from the saved profile and replaces the %s marker by a
                    // literal String.replace, not a format call.
                    AppSession.openWebPage(homeFragment.getContext(), "https://www.fastfood.example/luckyDraw/%s".replace("%s", ShopUtils.loadProfile(homeFragment.context).getMemberId()), true);
                } else {
                    ((MainActivity) homeFragment.getActivity()).bottomNavigation.setCurrentItem(0);
                    // A generic error is shown instead of the server's message, so the server text
                    // never reaches the user here.
                    AppSession.showGenericError(homeFragment.context);
                }
            }

            @Override
            public void showMsg(String msg) {
                homeFragment.hideLoading();
                ((MainActivity) homeFragment.getActivity()).bottomNavigation.setCurrentItem(0);
                AppSession.showGenericError(homeFragment.context);
            }
        });
    }
}
