/*
 * Implements Translator on top of the MxnApi endpoint. The service is built from a fixed base URL.
 * Each translate call puts the app id and secret into a fresh map and passes it with the text and
 * the two LanCode codes. The response data is then copied into a TranslateRet. The outcome reaches
 * the caller through ProcessResultCallback, observed under the given lifecycle owner by
 * BaseApi.handleObservable.
 */
package app.translate;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import callback.ProcessResultCallback;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;
import stark.common.other.bean.mxn.MxnApiRet;
import stark.common.other.bean.mxn.MxnTranslateRet;

import app.translate2.Translator;

public class MxnTranslateApi extends BaseApiSub implements Translator {
    @Override
    public OkHttpClient setClient() {
        return null;
    }

    /**
     * These fields are public and mutable and are read on every translate call, so a change takes
     * effect on the next request.
     */
    public String appId;
    public String appSecret;

    public MxnTranslateApi(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    @NonNull
    public Object createApiService() {
        // The base URL ends in a slash so that the relative path convert/translate resolves
        // beneath api/ rather than replacing it.
        return (MxnApi) initRetrofit("https://www.mxnzp.com/api/").b(MxnApi.class);
    }

    @Override
    public void translate(LifecycleOwner lifecycleOwner, @NonNull String text, @NonNull LanCode fromLan, @NonNull LanCode toLan, final ProcessResultCallback<TranslateRet> processResultCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app_id", this.appId);
        hashMap.put("app_secret", this.appSecret);
        BaseApi.handleObservable(lifecycleOwner, ((MxnApi) getApiService()).translate(hashMap,
                text, fromLan.getCode(), toLan.getCode()), new BaseApi.IObserverCallback<MxnApiRet<MxnTranslateRet>>() {
            @Override
            public void onResult(boolean success, String msg, MxnApiRet<MxnTranslateRet> mxnApiRet) {
                // With no callback, the response is dropped without notice.
                if (processResultCallback != null) {
                    if (mxnApiRet != null) {
                        MxnTranslateRet mxnTranslateRet = (MxnTranslateRet) mxnApiRet.getData();
                        // Whenever a body arrives, its own message replaces the observer's
                        // message, so a body that has no data still reports the server's message.
                        msg = mxnApiRet.getMsg();
                        if (mxnTranslateRet != null) {
                            IReqRetCallback iReqRetCallback = processResultCallback;
                            TranslateRet translateRet = new TranslateRet();
                            translateRet.setOrigin(mxnTranslateRet.getOrigin());
                            translateRet.setResult(mxnTranslateRet.getResult());
                            translateRet.setOriLan(mxnTranslateRet.getOriginLanguage());
                            translateRet.setRetLan(mxnTranslateRet.getResultLanguage());
                            // A result counts as a success only when both the body and its data
                            // are non-null; the observer's success flag is never consulted.
                            iReqRetCallback.onResult(true, msg, translateRet);
                            return;
                        }
                    }
                    // Reached when the body or its data is null; msg holds the server message if a
                    // body arrived, otherwise the observer's message.
                    processResultCallback.onResult(false, msg, null);
                }
            }
        });
    }
}
