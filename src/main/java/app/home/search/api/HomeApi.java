/*
 * Declares the Retrofit GET endpoints for the home screen: the category tab list, the home page
 * data, and paged goods lists. Each method returns an unexecuted Call that the caller must enqueue
 * or execute.
 */
package app.home.search.api;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.entity.HomeBotTabBean;
import com.velvoria.android.home.entity.HomeDataBean;
import com.velvoria.android.ibase.bean.ResponseBody;
import com.velvoria.android.ibase.bean.ResponseListBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface HomeApi {
    @GET("/app/index/v1/getCategoryList")
    retrofit2.Call<ResponseBody<HomeBotTabBean>> getCategoryList();


    @GET("/app/index/v1/index")
    retrofit2.Call<ResponseBody<HomeDataBean>> getHomeData();

    /**
     * type and wp are sent as query parameters; Retrofit leaves out a query parameter whose value
     * is null, so a null wp sends no wp at all.
     */
    @GET("/app/item/v1/subsidyItemList")
    retrofit2.Call<ResponseListBody<GoodsBean>> getSubsidyItems(@Query("type")int type, @Query("wp")String wp);

    /** The goods of one home category tab (optId = the tab id), a page at a time (wp). */
    @GET("/app/item/v1/categoryItemList")
    retrofit2.Call<ResponseListBody<GoodsBean>> getCategoryItems(@QueryMap Map<String, Object> params);
}
