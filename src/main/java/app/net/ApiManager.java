/*
 * Hands out the app's API calls as RxJava observables from one shared instance. Each call looks up
 * the Retrofit client for the app's server through RetrofitClient and forwards its arguments
 * unchanged to the matching ApiService method.
 */
package app.net;

import app.net.api.ApiService;

import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.SignBean;
import com.welbelio.oklcs.bean.StoriesBean;
import com.welbelio.oklcs.bean.UserInfoBean;

import io.reactivex.Observable;

/**
 * The app's requests to its own API.
 */
public class ApiManager {

    /**
     * Retrofit resolves the relative paths in ApiService, such as stories, beneath this address;
     * the oklcs.server system property replaces it when set.
     */
    private static final String BASE_URL = "http://api.oklcs.example/";
    private static final ApiManager INSTANCE = new ApiManager();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on every request, so the server property is read each time and a change to it applies
     * from the next request on.
     */
    private ApiService service() {
        return RetrofitClient.getInstance(BASE_URL).createService(ApiService.class);
    }

    public Observable<BaseBean<StoriesBean>> getStories() {
        return service().getStories();
    }

    public Observable<BaseBean<UserInfoBean>> login(String username, String password) {
        return service().login(username, password);
    }

    public Observable<BaseBean<UserInfoBean>> register(String username, String password,
                                                       String mobile, String code) {
        return service().register(username, password, mobile, code);
    }

    public Observable<BaseBean<String>> sendVerificationCode(String mobile) {
        return service().sendVerificationCode(mobile);
    }

    public Observable<BaseBean<SignBean>> sign(String userid) {
        return service().sign(userid);
    }

    public Observable<BaseBean<String>> getSignStatus(String userid) {
        return service().getSignStatus(userid);
    }
}
