package app.net.omise;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class OmiseClient {
    public OmiseClient(String publicApiKey) throws GeneralSecurityException {
        apiKey = publicApiKey;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        // Limits connections to TLS 1.2 and 1.1; a server offering only other versions fails the
        // handshake.
        specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1);
        ConnectionSpec spec = specBuilder.build();

        builder.addInterceptor(new OmiseAuthInterceptor(this));
        // This single spec replaces the defaults, so cleartext connections are not allowed.
        builder.connectionSpecs(Collections.singletonList(spec));

        builder.readTimeout(60L, TimeUnit.SECONDS);


        client = builder.build();
        // A single worker thread runs submitted tasks one at a time, in order.
        executor = Executors.newSingleThreadExecutor();
    }

    public final String apiKey;
    public final OkHttpClient client;
    public final Executor executor;

}
