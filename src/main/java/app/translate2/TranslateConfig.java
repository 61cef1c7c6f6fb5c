/*
 * Holds which translation API to use plus its app id and secret; all fields are public and
 * mutable.
 */
package app.translate2;

import stark.common.other.OpenApiType;

public class TranslateConfig {
    public OpenApiType apiType;
    public String appId;
    public String appSecret;

    public TranslateConfig(OpenApiType apiType, String appId, String appSecret) {
        this.apiType = apiType;
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
