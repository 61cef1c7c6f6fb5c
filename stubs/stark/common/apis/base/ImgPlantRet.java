// Stand-in for the maker's recognition result stark.common.apis.base.ImgPlantRet.
package stark.common.apis.base;

public class ImgPlantRet extends ImgRet {
}
