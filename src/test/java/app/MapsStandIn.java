/*
 * Under Robolectric, replaces the Google Maps classes a screen touches with shadows that keep
 * plain Java state. A MapView's getMapAsync hands back a GoogleMap whose ShadowGoogleMap records
 * every added marker in a list. Each Marker's shadow keeps the MarkerOptions it was built from and
 * a link back to that map, so remove() can drop it. Camera updates come from the factory shadow,
 * which stores a CameraPosition in the CameraUpdate's shadow, and the map copies that position in
 * on move or animate. Tests then read markers and camera, and tap markers, through the map's
 * shadow.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A stand-in for the Google Maps engine, which Play services loads from its own APK (not served: under Robolectric a
 * MapView never gets a map). Robolectric shadows of the maps library's public classes: a MapView hands over a map that
 * keeps its markers, its camera and its marker-click listener (icons, map settings and taps on the map itself do
 * nothing). A test names all six shadows below in @Config(shadows = ..., instrumentedPackages =
 * "com.google.android.gms.maps"); Shadow.extract(googleMap) gives the map's ShadowGoogleMap.
 */
public final class MapsStandIn {

    @Implements(MapView.class)
    public static class ShadowMapView extends ShadowViewGroup {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // Calls back at once, before getMapAsync returns, with a GoogleMap made without its
            // constructor; each call gives a new map with its own empty marker list.
            callback.onMapReady(Shadow.newInstanceOf(GoogleMap.class));
        }
    }

    @Implements(GoogleMap.class)
    public static class ShadowGoogleMap {
        /**
         * Markers in the order addMarker made them; ShadowMarker.remove takes them out.
         */
        public final List<Marker> markers = new ArrayList<>();
        /**
         * Until a camera update arrives, the camera faces 0,0 at zoom, tilt and bearing 0.
         */
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
        private GoogleMap.OnMarkerClickListener markerClickListener;

        /**
         * Returns the first marker in adding order whose title equals the given one, or null if
         * none does; the title passed must not be null, and markers added without a title never
         * match.
         */
        public Marker marker(String title) {
            for (Marker marker : markers) {
                if (title.equals(marker.getTitle())) return marker;
            }
            return null;
        }

        /** What a tap on the marker does. */
        public void tapMarker(Marker marker) {
            // Needs setOnMarkerClickListener to have run first, and the listener's boolean result
            // is ignored.
            markerClickListener.onMarkerClick(marker);
        }

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            Marker marker = Shadow.newInstanceOf(Marker.class);
            ShadowMarker pin = Shadow.extract(marker);
            // The marker reads its position and title from these same options on every call.
            pin.options = options;
            pin.map = this;
            markers.add(marker);
            return marker;
        }

        @Implementation
        protected void moveCamera(CameraUpdate update) {
            // Only updates built by ShadowCameraUpdateFactory carry a position; any other
            // CameraUpdate leaves the camera null.
            camera = ((ShadowCameraUpdate) Shadow.extract(update)).position;
        }

        @Implementation
        protected void animateCamera(CameraUpdate update) {
            // No animation: the camera jumps at once, so getCameraPosition shows the end position
            // straight away.
            moveCamera(update);
        }

        @Implementation
        protected CameraPosition getCameraPosition() {
            return camera;
        }

        @Implementation
        protected UiSettings getUiSettings() {
            // Every call on the proxy delegate returns null, so the settings object takes its
            // setters and changes nothing; a new one is made on each call.
            Object settings = Proxy.newProxyInstance(IUiSettingsDelegate.class.getClassLoader(), new Class<?>[] {IUiSettingsDelegate.class}, (p, m, a) -> null);
            return ReflectionHelpers.callConstructor(UiSettings.class, ClassParameter.from(IUiSettingsDelegate.class, settings));
        }

        @Implementation
        protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            // Replaces any earlier listener, so tapMarker calls whichever was set last.
            markerClickListener = listener;
        }

        /**
         * Taps on the map itself are not simulated, so this listener is dropped.
         */
        @Implementation
        protected void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        }

        @Implementation
        protected void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
            // Posted to the main looper rather than called directly, so the callback runs only
            // when the test lets the looper run, after the code that registered it has finished.
            new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        }
    }

    @Implements(Marker.class)
    public static class ShadowMarker {
        /**
         * The real Marker this shadow belongs to, used to find it in the map's list by identity.
         */
        @RealObject private Marker marker;
        private MarkerOptions options;
        private ShadowGoogleMap map;

        @Implementation
        protected LatLng getPosition() {
            // Reads the options that addMarker stored; a marker made any other way has none.
            return options.getPosition();
        }

        @Implementation
        protected String getTitle() {
            return options.getTitle();
        }

        @Implementation
        protected void remove() {
            map.markers.removeIf(m -> m == marker); // by identity: Marker.equals asks the engine
        }
    }

    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {
        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
            // Fills tilt and bearing with 0: newLatLngZoom(new LatLng(1, 2), 15) becomes a camera
            // at 1,2 with zoom 15, tilt 0 and bearing 0.
            return newCameraPosition(new CameraPosition(target, zoom, 0, 0));
        }

        @Implementation
        protected static CameraUpdate newCameraPosition(CameraPosition position) {
            CameraUpdate update = Shadow.newInstanceOf(CameraUpdate.class);
            ((ShadowCameraUpdate) Shadow.extract(update)).position = position;
            return update;
        }
    }

    @Implements(CameraUpdate.class)
    public static class ShadowCameraUpdate {
        /**
         * Set only by newCameraPosition and read only by ShadowGoogleMap.moveCamera.
         */
        private CameraPosition position;
    }

    @Implements(BitmapDescriptorFactory.class)
    public static class ShadowBitmapDescriptorFactory {
        @Implementation
        protected static BitmapDescriptor fromResource(int id) {
            // Icons are never drawn here, so a null descriptor is enough for MarkerOptions.icon to
            // keep.
            return null;
        }
    }
}
