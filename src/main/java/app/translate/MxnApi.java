/*
 * Declares the translation endpoint at the relative path convert/translate, taking a header map
 * plus content, from and to strings, and emitting the wrapped result as an RxJava Observable.
 */
package app.translate;

import e7.f_2;
import e7.j_2;
import e7.t_2;

import io.reactivex.Observable;

import java.util.Map;

import stark.common.other.bean.mxn.MxnApiRet;
import stark.common.other.bean.mxn.MxnTranslateRet;

public interface MxnApi {
    @f_2("convert/translate")
    Observable<MxnApiRet<MxnTranslateRet>> translate(@j_2 Map<String, String> headers, @t_2("content") String content, @t_2("from") String from, @t_2("to") String to);
}
