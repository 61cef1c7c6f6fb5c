/*
 * Chooses the Translator implementation from a static TranslateConfig that every instance shares.
 * The first construction that finds no config stores a default BD_TRANSLATE config, and later
 * instances reuse it, so a config set beforehand decides the backend instead.
 */
package app.translate2;

import app.net.ServerApi;
import app.translate.MxnTranslateApi;

import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.utils.AssertUtil;
import stark.common.other.OpenApiType;
import stark.common.other.baidu.translate.BdTranslateApiHelper;

public class TranslateApiManager {

    /**
     * Shared by all instances; null until the first constructor run or until assigned from
     * outside.
     */
    public static TranslateConfig config;

    public Translator api;

    public static TranslateApiManager instance;

    public TranslateApiManager() {
        if (config == null) {
            OpenApiType apiType = OpenApiType.BD_TRANSLATE;
            // The asserts check the fixed values stored just below.
            AssertUtil.assertForNull(apiType, "openApiType is null");
            AssertUtil.assertForEmpty("xxxx", "appId is null or empty");
            AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty");
            config = new TranslateConfig(apiType,
                    "xxxx",
                    "xxxx");
        }
        // ordinal 0 is BD_TRANSLATE; any other type leaves the api unset
        switch (config.apiType.ordinal()) {
            case 0:
                // Ordinal 0 talks through a ServerApi at the app server base URL and does not use
                // the config's id or secret.
                api = new BdTranslateApiHelper(new ServerApi(AppServerConst.getBaseUrl()));
                break;
            // Ordinal 1 builds MxnTranslateApi from appId and appSecret; the labels follow the
            // enum's declaration order, so reordering its constants changes the backend built.
            case 1:
                api = new MxnTranslateApi(config.appId, config.appSecret);
                break;
            default:
                break;
        }
    }

}
