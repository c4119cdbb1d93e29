/*
 * When run, carries a failure to the requester's listener, together with the same request object
 * that a success would report.
 */
package app.net.omise;

/**
 * Hands a failed token request to the requester's listener.
 */
public class TokenErrorRunnable implements Runnable {
    public final OmiseTokenRequester requester;
    public final Exception error;

    public TokenErrorRunnable(OmiseTokenRequester requester, Exception error) {
        this.requester = requester;
        this.error = error;
    }

    @Override
    public void run() {
        requester.listener.onTokenRequestFailed(requester.request, error);
    }
}
