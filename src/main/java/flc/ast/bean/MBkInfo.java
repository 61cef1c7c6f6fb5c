package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Encyclopedia info of a recognition result; kept so field names survive shrinking.
 */
@Keep
public class MBkInfo {
    /**
     * These fields stay null until something fills them.
     */
    public String baike_url;
    public String image_url;
    public String description;
}
