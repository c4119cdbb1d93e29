package co.ralnotra.th.ui.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stand-in for the map renderer that Play services loads from its own APK, which is not served (under
 * Robolectric a MapView never gets a map). install() puts it where the maps library keeps the renderer it
 * loaded, so the library's own MapView, GoogleMap, Marker, CameraUpdateFactory and BitmapDescriptorFactory
 * run on it. It keeps the markers, the camera and the marker-click listener; tapMarker does what a tap on a marker does.
 */
public final class MapRenderer implements InvocationHandler {

    /** The markers on the map, each with the renderer's object for it. */
    public final Map<MarkerOptions, Object> markers = new LinkedHashMap<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private Object markerClickListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public static MapRenderer install() throws Exception {
        MapRenderer renderer = new MapRenderer();
        set(renderer.proxy("com.google.android.gms.maps.internal.zze", renderer));
        return renderer;
    }

    public static void uninstall() throws Exception {
        set(null);
    }

    private static void set(Object creator) throws Exception {
        Field field = Class.forName("com.google.android.gms.maps.internal.zzbz").getDeclaredField("zzcl");
        field.setAccessible(true);
        field.set(null, creator);
    }

    public MarkerOptions marker(String title) {
        for (MarkerOptions options : markers.keySet()) {
            if (title.equals(options.getTitle())) return options;
        }
        return null;
    }

    public void tapMarker(MarkerOptions options) throws Exception {
        call(markerClickListener, markers.get(options));
    }

    /** Calls the listener's own (renderer-facing) interface method that takes these arguments. */
    private static void call(Object listener, Object... args) throws Exception {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                for (Method m : i.getDeclaredMethods()) {
                    if (m.getParameterCount() == args.length && (args.length == 0 || m.getParameterTypes()[0].isInstance(args[0]))) {
                        m.invoke(listener, args);
                        return;
                    }
                }
            }
        }
    }

    private Object proxy(String type, InvocationHandler handler) throws Exception {
        Class<?> c = Class.forName(type);
        return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, handler);
    }

    private Object standard(Object self, Method m, Object[] a) throws Exception {
        switch (m.getName()) {
            case "equals": return self == a[0];
            case "hashCode": return System.identityHashCode(self);
            case "toString": return m.getDeclaringClass().getName();
            case "asBinder": return null;
        }
        Class<?> r = m.getReturnType();
        if (r.isInterface()) return proxy(r.getName(), this);
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == float.class) return 0f;
        return r == String.class ? "" : null;
    }

    @Override
    public Object invoke(Object self, Method m, Object[] a) throws Exception {
        switch (m.getName()) {
            case "zza":
                if (a != null && a.length == 2 && a[1] instanceof GoogleMapOptions) {
                    context = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                }
                break;
            case "getView": return ObjectWrapper.wrap(new FrameLayout(context));
            case "getMapAsync":
                Object map = proxy(IGoogleMapDelegate.class.getName(), this);
                main.post(() -> { try { call(a[0], map); } catch (Exception e) { throw new IllegalStateException(e); } });
                return null;
            case "newLatLngZoom": return ObjectWrapper.wrap(new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0));
            case "newCameraPosition": return ObjectWrapper.wrap(a[0]);
            case "moveCamera":
            case "animateCamera":
                Object update = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                if (update instanceof CameraPosition) camera = (CameraPosition) update;
                return null;
            case "getCameraPosition": return camera;
            case "setOnMarkerClickListener":
                markerClickListener = a[0];
                return null;
            case "setOnMapLoadedCallback":
                main.post(() -> { try { call(a[0]); } catch (Exception e) { throw new IllegalStateException(e); } });
                return null;
            case "addMarker":
                MarkerOptions options = (MarkerOptions) a[0];
                Object marker = proxy(m.getReturnType().getName(), (s, mm, aa) -> {
                    switch (mm.getName()) {
                        case "getPosition": return options.getPosition();
                        case "getTitle": return options.getTitle();
                        case "remove": markers.remove(options); return null;
                        default: return standard(s, mm, aa);
                    }
                });
                markers.put(options, marker);
                return marker;
        }
        return standard(self, m, a);
    }
}
