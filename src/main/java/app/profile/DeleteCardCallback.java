/*
 * When onRetry fires, it shows a loading dialog and asks the server to delete the held card by its
 * id. The reply goes to DeleteCardResponseCallback with the same fragment and card.
 */
package app.profile;

import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.ui.profile.CreditCardFragment;

import app.listener.RetryListener;
import app.network.ApiManager;

public class DeleteCardCallback implements RetryListener {

    public final CreditCardFragment fragment;
    public final CreditCardListResponse.CreditCardResponse response;

    public DeleteCardCallback(CreditCardFragment fragment, CreditCardListResponse.CreditCardResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onRetry() {
        fragment.showLoadingDialog();
        ApiManager.getInstance(fragment.context).deleteCreditCard(response.getId(), new DeleteCardResponseCallback(fragment, response));
    }
}
