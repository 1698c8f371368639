/*
 * Declares the Retrofit endpoints the app calls: item sharing and ad link conversion, startup init
 * data, auth status, subsidy item links, search resolution, logout and account cancel. Each method
 * returns an unexecuted Call typed to ResponseBody or ResponseNoResult, so the caller decides
 * whether to execute or enqueue it.
 */
package app.api;

import com.velvoria.android.common.bean.ResolveBean;
import com.velvoria.android.common.bean.ResourceTransBean;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.PddAuthStatusBean;
import com.velvoria.android.ibase.bean.ResponseBody;
import com.velvoria.android.ibase.bean.ResponseNoResult;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("/app/item/v1/itemShare")
    Call<ResponseBody<ResourceTransBean>> itemShare(@Query("goodsSign") String goodsSign);

    @GET("/app/v1/init/app")
    Call<ResponseBody<InitInfoBean>> initApp();

    /**
     * The ad id is sent under the query key id, not adId.
     */
    @GET("/app/link/v1/adTransLink")
    Call<ResponseBody<ResourceTransBean>> adTransLink(@Query("id") String adId);

    @GET("/app/pddOuath/v1/ouathInfo")
    Call<ResponseBody<PddAuthStatusBean>> pddAuthInfo();

    /**
     * 获取拼多多转链
     */
    @GET("/app/link/v1/pddSubsidyItemLink")
    Call<ResponseBody<ResourceTransBean>> pddSubsidyItemLink(@Query("goodsSign") String id);

    /**
     * 解析搜索
     */
    @FormUrlEncoded
    @POST("app/search/v1/resolveSearch")
    Call<ResponseBody<ResolveBean>> resolveSearch(@Field("keyWord") String keyWord);

    /**
     * logOut and cancelAccount take no parameters and are typed to ResponseNoResult rather than
     * ResponseBody.
     */
    @GET("/app/user/v1/logOut")
    Call<ResponseNoResult> logOut();

    @GET("/app/user/v1/cancel")
    Call<ResponseNoResult> cancelAccount();
}
