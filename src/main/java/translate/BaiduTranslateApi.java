/*
 * Calls the Baidu general translation endpoint. translate builds a URL-encoded form with the text,
 * language codes, appid, a millisecond salt and an MD5 sign, sends it through the
 * BdTranslateService made in createApiService, and reports through the callback. A response
 * carrying an error code counts as a failure even when the request itself succeeded. On success
 * the source and target texts of each segment are joined into one TranslateRet; on failure only
 * the error code is passed, or null when no body was parsed. appId and secretKey must be set
 * before translate is called.
 */
package translate;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;
import stark.common.other.bean.baidu.BdTranslateRet;

import callback.ProcessResultCallback;

import app.translate2.Translator;

import util.HexUtils;
import util.UrlEncoder;

public class BaiduTranslateApi extends BaseApiSub implements Translator {

    /**
     * Both credentials go into the sign; appId is also sent as a form field, and secretKey never
     * is.
     */
    public String appId;
    public String secretKey;

    @NonNull
    @Override
    public Object createApiService() {
        // Relative paths declared in BdTranslateService resolve against this base URL.
        return (BdTranslateService) initRetrofit("https://fanyi-api.baidu.com/api/").b(BdTranslateService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @Override
    public void translate(LifecycleOwner owner, @NonNull String oriText, @NonNull LanCode oriLanCode,
                          @NonNull LanCode dstLanCode, ProcessResultCallback<TranslateRet> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // addEncoded takes values as already encoded, so UrlEncoder does the escaping and OkHttp
        // does not encode them again.
        builder.addEncoded("q", UrlEncoder.encode(oriText));
        builder.addEncoded("from", UrlEncoder.encode(oriLanCode.getCode()));
        builder.addEncoded("to", UrlEncoder.encode(dstLanCode.getCode()));
        builder.addEncoded("appid", UrlEncoder.encode(appId));
        // The same salt string goes into the form and into the signed string below, so it is
        // computed once.
        String salt = String.valueOf(System.currentTimeMillis());
        builder.addEncoded("salt", UrlEncoder.encode(salt));
        // The raw, unencoded text is signed: appid a, text hi, salt 5 and key k give the string
        // "ahi5k".
        String sign = appId + oriText + salt + secretKey;
        // 签名为拼接串的MD5
        String signMd5;
        if (sign != null && sign.length() != 0) {
            byte[] bytes = sign.getBytes();
            byte[] digest = null;
            if (bytes != null && bytes.length > 0) {
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(bytes);
                    digest = messageDigest.digest();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signMd5 = HexUtils.toHex(digest, true);
        } else {
            signMd5 = "";
        }
        // The hex is lowercased before sending, whatever case HexUtils returns.
        builder.addEncoded("sign", UrlEncoder.encode(signMd5.toLowerCase()));
        FormBody requestBody = builder.build();
        BaseApi.handleObservable(owner, ((BdTranslateService) getApiService()).translate(requestBody), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, Object obj) {
                BdTranslateRet bdRet = (BdTranslateRet) obj;
                if (isSuc) {
                    // A parsed body with a non-empty error_code turns a transport success into a
                    // failure and supplies its error_msg as the message.
                    if (bdRet != null && !TextUtils.isEmpty(bdRet.getError_code())) {
                        isSuc = false;
                        msg = bdRet.getError_msg();
                    }
                }
                if (callback != null) {
                    if (isSuc) {
                        TranslateRet ret = new TranslateRet();
                        StringBuilder oriBuilder = new StringBuilder();
                        StringBuilder resBuilder = new StringBuilder();
                        List<BdTranslateRet.TransRet> reList = bdRet.getTrans_result();
                        if (reList != null) {
                            int size = reList.size();
                            for (int i = 0; i < size; i++) {
                                BdTranslateRet.TransRet transRet = reList.get(i);
                                oriBuilder.append(transRet.getSrc());
                                resBuilder.append(transRet.getDst());
                                // Newlines go only between segments: sources "a" and "b" give
                                // "a\nb" with no trailing newline.
                                if (i != size - 1) {
                                    oriBuilder.append("\n");
                                    resBuilder.append("\n");
                                }
                            }
                        }
                        ret.setOrigin(oriBuilder.toString());
                        ret.setResult(resBuilder.toString());
                        ret.setOriLan(bdRet.getFrom());
                        ret.setRetLan(bdRet.getTo());
                        ret.setErrCode(bdRet.getError_code());
                        callback.onResult(isSuc, msg, ret);
                    } else {
                        TranslateRet ret = null;
                        if (bdRet != null) {
                            ret = new TranslateRet();
                            ret.setErrCode(bdRet.getError_code());
                        }
                        callback.onResult(isSuc, msg, ret);
                    }
                }
            }
        });
    }

}
