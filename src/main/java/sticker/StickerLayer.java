package sticker;

/**
 * One sticker placed on StickerView; used as the value type of StickerView.getStickerLayers().
 */
public class StickerLayer {
}
