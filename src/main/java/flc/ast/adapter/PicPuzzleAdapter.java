/*
 * Shows puzzle layout previews. Each row holds a SquarePuzzleView that is handed a PuzzleLayout,
 * told to draw inner and outer lines and made non-touchable, so it acts only as a picture of the
 * layout. An empty provider built with 50 is registered before the layout provider, and the line
 * colour singles out the row at defaultIndex.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicPuzzleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {
    public static final int defaultIndex = 0;

    public PicPuzzleAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<PuzzleLayout>(50));
        addItemProvider(new PicPuzzleItemProvider());
    }

    public class PicPuzzleItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_puzzle;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            PuzzleLayout puzzleLayout = (PuzzleLayout) o;
            // The view is cast to SquarePuzzleView, so styleImage in item_pic_puzzle must be that
            // type or the cast throws ClassCastException.
            PuzzleView puzzleView = (SquarePuzzleView) baseViewHolder.getView(R.id.styleImage);

            puzzleView.setNeedDrawLine(true);
            puzzleView.setNeedDrawOuterLine(true);
            puzzleView.setTouchEnable(false);
            puzzleView.setPuzzleLayout(puzzleLayout);
            // defaultIndex is a constant 0 and the adapter tracks no other selection, so only the
            // first row gets the #185EFF line colour and all others get #929292.
            puzzleView.setLineColor(Color.parseColor(baseViewHolder.getBindingAdapterPosition() == defaultIndex ? "#185EFF" : "#929292"));
        }
    }
}
