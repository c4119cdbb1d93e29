/*
 * Lets the user choose English, Chinese or Thai. initViews puts a check icon on the row for the
 * stored language. A tap applies the chosen Locale through ShopUtils; if a listener is set, it
 * also refreshes the push registration, leaves the screen and notifies the listener.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.RegisterPushRequest;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.BaseFragment;

import java.util.Locale;

public class LanguageFragment extends BaseFragment {
    @BindView(R.id.tv_en)
    public CustomTextView tvEn;
    @BindView(R.id.tv_th)
    public CustomTextView tvTh;
    @BindView(R.id.tv_sc)
    public CustomTextView tvSc;
    public LanguageCallback listener;
    public Context context;
    @OnClick({ R.id.tv_en, R.id.tv_sc, R.id.tv_th })
    public void onViewClicked(View view) {
        // Each row id maps to one Locale. Locale.CHINESE has language code "zh", which matches the
        // "zh" case in initViews.
        switch (view.getId()) {
            case R.id.tv_en:
                ShopUtils.applyLocale(context, Locale.ENGLISH, true);
                break;
            case R.id.tv_sc:
                ShopUtils.applyLocale(context, Locale.CHINESE, true);
                break;
            case R.id.tv_th:
                ShopUtils.applyLocale(context, new Locale("th"), true);
                break;
        }
        // Without a listener the locale is still applied, but the screen stays open and the push
        // registration is not refreshed.
        if (listener != null) {
            RegisterPushRequest.updatePushNotification(context);
            getActivity().onBackPressed();
            listener.onLanguageUpdated();
        }
    }
    @Override
    public void initViews() {
        context = getContext();
        ShopUtils.setCurrentScreen(getActivity(), "Language");
        String language = ShopUtils.loadAppLanguage(context);
        // The stored language is matched by its code; any other code leaves every row unmarked.
        switch (language) {
            case "en":
                tvEn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.language_check, 0);
                break;
            case "zh":
                tvSc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.language_check, 0);
                break;
            case "th":
                tvTh.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.language_check, 0);
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_language;
    }
    /**
     * The only method has an empty default body, so an implementer may override nothing.
     */
    public interface LanguageCallback {
        default void onLanguageUpdated() {
        }
    }
}
