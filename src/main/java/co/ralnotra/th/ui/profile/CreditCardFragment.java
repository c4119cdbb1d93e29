/*
 * Lists the user's saved credit cards and toggles the list between viewing and editing. initViews
 * stores the context and the activity-scoped PaymentViewModel. It also wires the toolbar's back
 * and right-title actions and the add-card button. onResume resets edit mode, starts a fresh card
 * list and requests the list through a CreditCardListResponseHandler while a loading dialog shows.
 * onResume calls ApiManager with the context field, which initViews assigns.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.CreditCardAdapter;
import app.listener.CloseListener;
import app.listener.CompleteListener;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.profile.CreditCardListResponseHandler;
import app.viewmodel.PaymentViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.data.ShopUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditCardFragment extends BaseFragment implements CreditCardAdapter.CreditCardAdapterListener {

  @BindView(R.id.app_toolbar)
  public AppToolbar appToolbar;

  @BindView(R.id.rv_credit_card)
  public RecyclerView rvCreditCard;

  @BindView(R.id.btn_add_new_card)
  public GeneralButton btnAddNewCard;

  @BindView(R.id.tv_empty_msg)
  public TextView tvEmptyMsg;

  public Context context;

  /**
   * This is scoped to the host activity, so other fragments in the same activity share this
   * instance.
   */
  public PaymentViewModel viewModel;

  public CompleteListener callback = null;
  public CreditCardAdapter adapter;
  public List<CreditCardListResponse.CreditCardResponse> creditCards;
  public CreditCardListResponse.CreditCardResponse selectedCard;

  public boolean isRefreshing = false;
  /**
   * Being static, this flag is shared by every instance and outlives any single fragment. onResume
   * puts it back to false.
   */
  public static boolean isEditMode;

  @Override
  public void onResume() {
    super.onResume();
    isEditMode = false;
    // Each resume replaces the list with an empty one before the request is sent again.
    creditCards = new ArrayList<>();
    showLoadingDialog();
    ApiManager.getInstance(context).getCreditCardList(new CreditCardListResponseHandler(this));
  }

  @Override
  public void initViews() {
    ShopUtils.setCurrentScreen(getActivity(), "My_Credit_Card_List");
    viewModel = new ViewModelProvider(getActivity()).get(PaymentViewModel.class);

    context = getContext();

    appToolbar.setLeftIconListener(new CloseListener() {
      @Override
      public void onClose() {
        getActivity().onBackPressed();
      }
    });

    // INVISIBLE hides the right title but keeps its space in the toolbar layout.
    appToolbar.setRightTitleVisibility(View.INVISIBLE);
    appToolbar.setRightTitleListener(new CloseListener() {
      @Override
      public void onClose() {
        // Each tap flips the mode and swaps the right title and the screen title.
        // notifyDataSetChanged makes the adapter rebind every row so the rows reflect the new
        // mode.
        if (!isEditMode) {
          isEditMode = true;
          adapter.notifyDataSetChanged();
          appToolbar.setRightTitle(getString(R.string.done));
          appToolbar.setTitle(getString(R.string.edit_card_details));
        } else {
          isEditMode = false;
          adapter.notifyDataSetChanged();
          appToolbar.setRightTitle(getString(R.string.edit));
          appToolbar.setTitle(getString(R.string.card_details));
        }
      }
    });

    btnAddNewCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The host must be a MainActivity, or the cast throws ClassCastException.
        CreditCardNewFragment fragment = new CreditCardNewFragment();
        ((MainActivity) getActivity()).addFragment(fragment);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_credit_card;
  }

}
