// Stand-in for the maker's recognition result stark.common.apis.base.ImgAnimalRet.
package stark.common.apis.base;

public class ImgAnimalRet extends ImgRet {
}
