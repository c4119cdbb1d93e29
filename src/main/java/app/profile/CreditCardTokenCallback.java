/*
 * Finishes adding a new card once its token arrives, along one of three routes. If a fragment
 * tagged PaymentFragment is found and the default box is unchecked, the card is built locally from
 * the token and put in the view model, and no server call is made. If that fragment is found and
 * the box is checked, the card is registered, the card list is reloaded, and its default card goes
 * into the view model. Otherwise the card is only registered, and the screen closes on success.
 */
package app.profile;

import android.util.Log;

import co.ralnotra.th.item.RegisterOmiseRequest;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardNewFragment;

import app.listener.CompleteListener;
import app.listener.RetryListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.data.ShopUtils;

import co.omise.android.TokenRequest;
import co.omise.android.TokenRequestListener;
import co.omise.android.models.Token;

/**
 * Receives the outcome of the new card's token request: onTokenRequestSucceed on success,
 * onTokenRequestFailed on failure.
 */
public class CreditCardTokenCallback implements TokenRequestListener {

    public final CreditCardNewFragment fragment;

    public CreditCardTokenCallback(CreditCardNewFragment creditCardNewFragment) {
        this.fragment = creditCardNewFragment;
    }

    @Override
    public void onTokenRequestSucceed(TokenRequest params, Token token) {
        Log.d(fragment.tag, "onTokenRequestSucceed: ");

        // The lookup by the tag PaymentFragment selects the route; only the routes under it write
        // the card into the view model.
        if (fragment.getActivity().getSupportFragmentManager().findFragmentByTag("PaymentFragment") != null) {
            // saving card to view model
            if (!fragment.cbDefaultCreditCard.isChecked()) {
                // CreditCardResponse is an inner class, so an outer CreditCardListResponse
                // instance is created only to construct it; it carries brand, token id and last
                // digits, and no id is set.
                CreditCardListResponse.CreditCardResponse response = new CreditCardListResponse().new CreditCardResponse();
                response.setBrand(token.card.brand);
                response.setToken(token.id);
                response.setLast_digits(token.card.lastDigits);
                fragment.viewModel.creditCards.setValue(response);

                // Back is pressed twice, and the return then skips server registration for a card
                // not marked default.
                fragment.getActivity().onBackPressed();
                fragment.getActivity().onBackPressed();
                return;
            }

            ApiManager.getInstance(fragment.context).registerCreditCard(new RegisterOmiseRequest(token.id, token.card.id, true), new ApiListener() {
                @Override
                public void response(BaseResponse response, String tag) {
                    // The registration reply is not inspected; the card list is fetched after any
                    // reply, and an invalid list reply leaves the view model and screens
                    // unchanged.
                    ApiManager.getInstance(fragment.context).getCreditCardList(new ApiListener() {
                        @Override
                        public void response(BaseResponse response, String tag) {
                            if (response.isValid()) {
                                CreditCardListResponse creditCardListResponse = (CreditCardListResponse) response;

                                for (CreditCardListResponse.CreditCardResponse r : creditCardListResponse.getResult().getData()) {
                                    // Every default card found is written in turn, so the last one
                                    // wins; if there is none, the view model keeps its previous
                                    // value.
                                    if (r.isIs_default_card()) {
                                        fragment.viewModel.creditCards.setValue(r);
                                    }
                                }

                                CompleteListener callback = fragment.callback;

                                // One back press always follows a valid list. A second press
                                // happens only when the callback read just before was null;
                                // otherwise onComplete runs instead.
                                fragment.getActivity().onBackPressed();

                                if (callback != null) {
                                    fragment.callback.onComplete();
                                } else {
                                    fragment.getActivity().onBackPressed();
                                }
                            }
                        }

                        @Override
                        public void showMsg(String msg) {

                        }
                    });
                }

                @Override
                public void showMsg(String msg) {

                }
            });
        } else {
            ApiManager.getInstance(fragment.context).registerCreditCard(new RegisterOmiseRequest(token.id, token.card.id, true), new ApiListener() {
                @Override
                public void response(BaseResponse response, String tag) {
                    // Loading is hidden before branching, so both outcomes end with the indicator
                    // gone.
                    fragment.hideLoading();
                    if (response.isValid()) {
                        fragment.getActivity().onBackPressed();
                    } else {
                        // On a refused registration, the dialog's OK action also leaves the screen
                        // rather than returning the user to the form.
                        ShopUtils.showInputDialog(fragment.getActivity(), "Token sent failed", "OK", new RetryListener() {
                            @Override
                            public void onRetry() {
                                fragment.getActivity().onBackPressed();
                            }
                        });
                    }
                }

                @Override
                public void showMsg(String msg) {

                }
            });
        }
    }

    @Override
    public void onTokenRequestFailed(TokenRequest params, Throwable error) {
        Log.d(fragment.tag, "onTokenRequestFailed: ");
        // Loading stays visible until the user confirms this dialog; only its retry action hides
        // it.
        ShopUtils.showInputDialog(fragment.getActivity(), "Invalid Information", "OK", new RetryListener() {
            @Override
            public void onRetry() {
                fragment.hideLoading();
            }
        });
    }
}
