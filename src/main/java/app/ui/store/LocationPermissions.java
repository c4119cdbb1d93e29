/*
 * Both arrays hold only fine location, so once the user grants one request the other is already
 * granted too.
 */
package app.ui.store;

import android.Manifest;

/**
 * The permissions the store map asks for: the current location on start and for the my-location
 * button.
 */
public class LocationPermissions {

    public static final String[] CURRENT_LOCATION = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] MY_LOCATION_BUTTON = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
}
