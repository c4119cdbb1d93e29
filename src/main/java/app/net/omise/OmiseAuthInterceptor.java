package app.net.omise;

import android.os.Build;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OmiseAuthInterceptor implements Interceptor {

    public final OmiseClient config;

    public OmiseAuthInterceptor(OmiseClient config) {
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request origin = chain.request();
        Request.Builder newRequest = origin.newBuilder();

        // Names the SDK, the API level and the device model, for example "Android/30 Model/X".
        String ua = "OmiseAndroid/2.6.4 Android/" + Build.VERSION.SDK_INT +
                " Model/" + Build.MODEL;

        newRequest.addHeader("User-Agent", ua);

        // basic auth with the public key as user name and "x" as password
        // Example: key "k" becomes "k:x", which is sent as "Basic azp4".
        String auth = Credentials.basic(config.apiKey, "x");
        newRequest.addHeader("Authorization", auth);

        // The chain's other state is passed on unchanged, so only the headers differ from the
        // original request.
        return chain.proceed(newRequest.build());
    }

}
