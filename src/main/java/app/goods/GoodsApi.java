/*
 * Declares the goods-list request, routed by ApiPath to goods/getGoodsList, which yields an
 * Observable of the wrapped GoodsBean list.
 */
package app.goods;

import com.stark.usersys.lib.goods.bean.GoodsBean;

import app.http.ApiPath;

import io.reactivex.Observable;

import java.util.List;

import stark.common.basic.appserver.AppServerBaseApiRet;

public interface GoodsApi {

    @ApiPath("goods/getGoodsList")
    Observable<AppServerBaseApiRet<List<GoodsBean>>> getGoodsList();

}
