/*
 * Retrofit interface with four POST endpoints for code login, captcha request and phone or user
 * binding. Every argument travels as a URL query parameter.
 */
package app.login.api;

import com.velvoria.android.ibase.bean.ResponseBody;
import com.velvoria.android.ibase.bean.ResponseNoResult;
import com.velvoria.android.login.entity.LoginBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {


    /**
     * 通过授权码code登录
     */
    @POST("app/login/v1/login")
    Call<ResponseBody<LoginBean>> loginByCode(@Query("code") String code);


    /**
     * 获取验证码
     */
    @POST("/app/login/v1/getCaptcha")
    Call<ResponseNoResult> getCaptcha(@Query("phone") String phone, @Query("appOpenId") String appOpenId);


    /**
     * 绑定手机号
     *
     * @param captchaCode 验证码
     */
    @POST("/app/login/v1/bindPhone")
    Call<ResponseBody<LoginBean>> bindPhone(@Query("phone") String phone, @Query("code") String captchaCode, @Query("appOpenId") String appOpenId);


    /**
     * 通过授权码code绑定用户
     */
    @POST("/app/userbind/code")
    Call<ResponseBody<LoginBean>> bindUserCode(@Query("code") String code);

}
