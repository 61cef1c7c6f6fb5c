/*
 * Declares the form-encoded POST to trans/vip/translate and emits the parsed BdTranslateRet
 * through an RxJava Observable.
 */
package translate;

import http.Body;
import http.Headers;
import http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import stark.common.other.bean.baidu.BdTranslateRet;

public interface BdTranslateService {

    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("trans/vip/translate")
    Observable<BdTranslateRet> translate(@Body RequestBody body);

}
