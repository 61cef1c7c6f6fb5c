// Stand-in for the common shape of the maker's image-recognition results (stark.common.apis.base.Img*Ret).
package stark.common.apis.base;

/** One recognition guess: name, score 0-1 and a short description. */
public class ImgRet {
    public String name;
    public double score;
    public BaikeInfo baike_info = new BaikeInfo();

    public static class BaikeInfo {
        public String description;
    }
}
