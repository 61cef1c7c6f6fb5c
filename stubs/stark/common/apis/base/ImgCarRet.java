// Stand-in for the maker's recognition result stark.common.apis.base.ImgCarRet.
package stark.common.apis.base;

public class ImgCarRet extends ImgRet {
}
