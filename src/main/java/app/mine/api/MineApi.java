/*
 * Declares two Retrofit GET endpoints, one for the user's info and one for the profit index, each
 * returning a Call of a ResponseBody-wrapped bean.
 */
package app.mine.api;

import com.velvoria.android.ibase.bean.ResponseBody;
import com.velvoria.android.mine.entity.MineInfoBean;
import com.velvoria.android.mine.entity.MineShouYi;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MineApi {


    /**
     * 获取个人信息
     *
     * @return MineInfoBean
     */
    @GET("app/user/v1/info")
    Call<ResponseBody<MineInfoBean>> getUserInfo();


    /**
     * 获取收益中心
     */
    @GET("/app/profit/v1/index")
    Call<ResponseBody<MineShouYi>> getProfitIndex();

}
