package app.net;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per server address, answering in RxJava 2 observables with Gson.
 */
public class RetrofitClient {

    /**
     * When this system property is set (e.g. http://127.0.0.1:8080/), every client talks to that
     * server in place of the address it is handed.
     */
    public static final String SERVER_PROPERTY = "oklcs.server";

    private static final Map<String, RetrofitClient> CLIENTS = new HashMap<>();

    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(String baseUrl) {
        String url = System.getProperty(SERVER_PROPERTY, baseUrl);
        RetrofitClient client = CLIENTS.get(url);
        if (client == null) {
            client = new RetrofitClient(url);
            CLIENTS.put(url, client);
        }
        return client;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
