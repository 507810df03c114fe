/*
 * Declares the app's endpoints for Retrofit: the GETs carry their argument in the query, the POSTs
 * send form-encoded fields, and every answer comes wrapped in BaseBean.
 */
package app.net.api;

import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.SignBean;
import com.welbelio.oklcs.bean.StoriesBean;
import com.welbelio.oklcs.bean.UserInfoBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's own API.
 */
public interface ApiService {

    @GET("stories")
    Observable<BaseBean<StoriesBean>> getStories();

    /**
     * Form fields go out in parameter order, e.g. username=alice&password=secret.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseBean<UserInfoBean>> login(@Field("username") String username,
                                             @Field("password") String password);

    /**
     * Body example: username=alice&password=secret&mobile=13800138000&code=123456.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseBean<UserInfoBean>> register(@Field("username") String username,
                                                @Field("password") String password,
                                                @Field("mobile") String mobile,
                                                @Field("code") String code);

    @FormUrlEncoded
    @POST("user/code")
    Observable<BaseBean<String>> sendVerificationCode(@Field("mobile") String mobile);

    /**
     * Posts userid as one form field; the answer carries the sign the server recorded.
     */
    @FormUrlEncoded
    @POST("sign")
    Observable<BaseBean<SignBean>> sign(@Field("userid") String userid);

    /**
     * The id travels in the query string, e.g. sign/status?userid=7.
     */
    @GET("sign/status")
    Observable<BaseBean<String>> getSignStatus(@Query("userid") String userid);
}
