package app.net.omise;

import android.os.Build;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;
import okio.ByteString;

public class OmiseAuthInterceptor implements Interceptor {

    public final OmiseClient config;

    public OmiseAuthInterceptor(OmiseClient config) {
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain upstream = (RealInterceptorChain) chain;
        Request origin = upstream.request;
        Request.Builder newRequest = new Request.Builder(origin);

        // Names the SDK, the API level and the device model, for example "Android/30 Model/X".
        String ua = "OmiseAndroid/2.6.4 Android/" + Build.VERSION.SDK_INT +
                " Model/" + Build.MODEL;

        newRequest.a("User-Agent", ua);

        // basic auth with the public key as user name and "x" as password
        Charset charset = Util.j;
        String credentials = config.apiKey + ":" + "x";
        if (credentials == null) {
            throw new IllegalArgumentException("s == null");
        }
        if (charset == null) {
            throw new IllegalArgumentException("charset == null");
        }
        // Example: key "k" becomes "k:x", which is sent as "Basic azp4".
        String auth = "Basic " + new ByteString(credentials.getBytes(charset)).base64();
        newRequest.a("Authorization", auth);

        // The chain's other state is passed on unchanged, so only the headers differ from the
        // original request.
        return upstream.proceed(newRequest.build(), upstream.b, upstream.c, upstream.d);
    }

}
