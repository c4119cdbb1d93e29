/*
 * Collects a new card's details, either typed in or scanned with card.io, checks them and asks the
 * payment client for a card token. initViews wires the input formatters, the scan button and the
 * confirm button. Confirm first rejects empty fields, then a card number containing anything but
 * digits once dashes are removed. It then fills the shared paymentRequest and calls fetchToken.
 * fetchToken runs a TokenRequestTask on the client's executor, and the result goes to a
 * CreditCardTokenCallback. A finished scan comes back through onActivityResult under request code
 * 1 and fills the card number and expiry fields.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.RectCheckBox;

import com.mobile.app.mcdelivery.R;

import app.listener.CloseListener;
import app.listener.CompleteListener;
import app.ui.BaseFragment;
import app.profile.CreditCardNewCloseListener;
import app.profile.CreditCardNewDismissListener;
import app.profile.CreditCardTokenCallback;
import app.util.CardNumberFormatWatcher;
import app.viewmodel.PaymentViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.data.ShopUtils;

import app.net.omise.OmiseClient;
import app.net.omise.TokenRequestTask;
import co.omise.android.TokenRequest;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class CreditCardNewFragment extends BaseFragment {

  @BindView(R.id.app_toolbar)
  public AppToolbar appToolbar;

  @BindView(R.id.et_name)
  public CustomEditText etName;

  @BindView(R.id.et_card_number)
  public CustomEditText etCardNumber;

  @BindView(R.id.et_expiry_month)
  public CustomEditText etExpiryMonth;

  @BindView(R.id.et_cvv)
  public CustomEditText etCvv;

  @BindView(R.id.btn_confirm)
  public GeneralButton btnConfirm;

  @BindView(R.id.scan_area)
  public RelativeLayout scanArea;

  @BindView(R.id.cb_default_credit_card)
  public RectCheckBox cbDefaultCreditCard;

  @BindView(R.id.tv_default_credit_card)
  public TextView tvDefaultCreditCard;

  /**
   * The same request object is reused on every confirm, and each attempt overwrites its fields. If
   * the expiry text fails its pattern, the month and year from an earlier attempt remain.
   */
  public TokenRequest paymentRequest = new TokenRequest();

  public CompleteListener callback = null;

  public PaymentViewModel viewModel;
  public Context context;

  @Override
  public void initViews() {
    ShopUtils.setCurrentScreen(getActivity(), "My_Credit_Card_Add_New_Card");
    this.context = getContext();
    viewModel = new ViewModelProvider(getActivity()).get(PaymentViewModel.class);

    // If a fragment tagged ProfileFragment is present in the fragment manager, the default-card
    // checkbox is disabled and hidden along with its label.
    if (getFragmentManager().findFragmentByTag("ProfileFragment")!=null) {
      cbDefaultCreditCard.setEnabled(false);
      cbDefaultCreditCard.setVisibility(View.INVISIBLE);
      tvDefaultCreditCard.setVisibility(View.INVISIBLE);
    }

    // The separators these watchers insert are the same ones confirm strips ('-') and splits on
    // ('/').
    etCardNumber.addTextChangedListener(new CardNumberFormatWatcher(4, '-'));
    etExpiryMonth.addTextChangedListener(new CardNumberFormatWatcher(2, '/'));

    appToolbar.setLeftIconListener(new CloseListener() {
      @Override
      public void onClose() {
        getActivity().onBackPressed();
      }
    });

    scanArea.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ShopUtils.setCurrentScreen(getActivity(), "My_Credit_Card_Scan_New_Card");
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        // These card.io extras ask it to scan the expiry, skip its confirmation and manual-entry
        // screens, hide its logo, use the app's overlay layout and draw a yellow guide.
        scanIntent.putExtra("io.card.payment.scanExpiry", true);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.scanOverlayLayoutId", R.layout.fragment_card_scan);
        scanIntent.putExtra("io.card.payment.guideColor", Color.YELLOW);

        // The scanner gets the app language as its locale, except that "zh" is replaced with
        // "zh_CN".
        scanIntent.putExtra("io.card.payment.languageOrLocale", ShopUtils.loadAppLanguage(context));
        if (ShopUtils.loadAppLanguage(context).equals("zh")) {
          scanIntent.putExtra("io.card.payment.languageOrLocale", "zh_CN");
        }

        // Request code 1 is the code onActivityResult checks for.
        startActivityForResult(scanIntent, 1);
      }
    });

    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // One line is added for each empty field, so several empty fields produce a single dialog
        // listing all of them. Any line stops the flow at this step.
        StringBuilder feedbackBuilder = new StringBuilder("");
        boolean isAbleToContinue = false;
        if (TextUtils.isEmpty(etName.getText().toString())) {
          feedbackBuilder.append("- Please enter the Cardholder Name\n");
        }

        if (TextUtils.isEmpty(etCardNumber.getText().toString())) {
          feedbackBuilder.append("- Please enter the Card Number\n");
        }

        if (TextUtils.isEmpty(etExpiryMonth.getText().toString())) {
          feedbackBuilder.append("- Please enter the Expire Date\n");
        }

        if (TextUtils.isEmpty(etCvv.getText().toString())) {
          feedbackBuilder.append("- Please enter the CVV\n");
        }

        if (feedbackBuilder.toString().length() > 0) {
          isAbleToContinue = false;
          ShopUtils.showErrorCallbackDialog(getActivity(), "You have got something missing", feedbackBuilder.toString(), new CreditCardNewDismissListener(CreditCardNewFragment.this));
        } else {
          isAbleToContinue = true;
        }

        if (isAbleToContinue) {
          // With dashes removed, "4242-4242-4242-4242" becomes "4242424242424242" and matches,
          // while "4242-42a2" fails. The pattern checks only that each character is a digit, not
          // the count.
          if (etCardNumber.getText().toString().replace("-", "").matches("([0-9])*")) {
            isAbleToContinue = true;
          } else {
            isAbleToContinue = false;
            ShopUtils.showErrorCallbackDialog(getActivity(), "Invalid Card Number", "- Please enter 16 numeric number", new CreditCardNewCloseListener(CreditCardNewFragment.this));
          }
        }

        if (isAbleToContinue) {
          paymentRequest.name = etName.getText().toString();
          paymentRequest.number = etCardNumber.getText().toString().replace("-", "");
          // Expiry is parsed only in digits/digits form. For example, "12/27" gives month 12 and
          // year 27 + 2000, which is 2027. Text such as "1227" skips both assignments.
          if (etExpiryMonth.getText().toString().matches("([0-9])+\\/([0-9])+")) {
            paymentRequest.expirationMonth = Integer.parseInt(etExpiryMonth.getText().toString().split("/")[0]);
            paymentRequest.expirationYear = Integer.parseInt(etExpiryMonth.getText().toString().split("/")[1]) + 2000;
          }

          paymentRequest.securityCode = etCvv.getText().toString();
          // The loading dialog is shown before the asynchronous token request starts.
          showLoadingDialog();

          fetchToken(paymentRequest);
        }
      }
    });
  }

  private void fetchToken(TokenRequest resetRequest) {
    try {
      OmiseClient client = new OmiseClient("YOUR_PAYMENT_PUBLIC_KEY");
      CreditCardTokenCallback tokenCallback = new CreditCardTokenCallback(this);
      // new Handler() binds to the calling thread's Looper. fetchToken is called from a click
      // listener, so results are posted back to the UI thread.
      Handler handler = new Handler();
      // the token request runs on the client's executor and reports back through the handler
      client.executor.execute(new TokenRequestTask(client, handler, resetRequest, tokenCallback));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_credit_card_new;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // data is null or lacks the scan result when no card was returned, so both cases leave the
    // fields untouched.
    if (requestCode == 1) {
      if (data != null && data.hasExtra("io.card.payment.scanResult")) {
        CreditCard creditCard = data.getParcelableExtra("io.card.payment.scanResult");
        String resultString = "Card Number: " + creditCard.getRedactedCardNumber() + "\n";
        // card.io's spaced number is rewritten with dashes to match the typed format. For example,
        // "4242 4242 4242 4242" becomes "4242-4242-4242-4242", which confirm strips back to
        // digits.
        etCardNumber.setText(creditCard.getFormattedCardNumber().replace(" ", "-"));
        // Expiry is filled only when card.io reports it valid; otherwise the field keeps what the
        // user typed. card.io's year has four digits; the field takes two, as typed.
        if (creditCard.isExpiryValid()) {
          resultString += "Expiration Date: " + creditCard.expiryMonth + "/" + creditCard.expiryYear + "\n";
          // For example, month 5 and year 2030 give "5/30", which confirm parses back to month 5
          // and year 2030.
          etExpiryMonth.setText(creditCard.expiryMonth + "/" + creditCard.expiryYear % 100);
        }
        // card.io leaves cvv null when it was not collected, so only a non-null value has its
        // length counted.
        if (creditCard.cvv != null) {
          resultString += "CVV has " + creditCard.cvv.length() + " digits.\n";
        }
        String postalCode = creditCard.postalCode;
      }
    }
  }
}
