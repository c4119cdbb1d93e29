/*
 * Lets the Facebook login flow hand the loaded profile on to registration code.
 */
package app.listener;

import co.ralnotra.th.item.FacebookUser;

/**
 * Receives the Facebook profile once the Graph request has answered.
 */
public interface FacebookUserCallback {
    void registerWithFacebook(FacebookUser user);
}
