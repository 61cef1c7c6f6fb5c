/*
 * Resolves the app's data-binding layouts to their binding classes in two directions.
 * getDataBinder turns a layout resource id into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding; getLayoutId goes the other way, from such a tag back
 * to the resource id through InnerLayoutIdLookup. All state is static tables filled once in static
 * initialisers and only read afterwards. Each of the thirty layouts must appear consistently in
 * the constant list, both tables and the switch, or lookups for it return null or 0.
 */
package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAdjustBindingImpl;
import flc.ast.databinding.ActivityAlbumBindingImpl;
import flc.ast.databinding.ActivityCameraBindingImpl;
import flc.ast.databinding.ActivityCameraResultBindingImpl;
import flc.ast.databinding.ActivityCollectMoreBindingImpl;
import flc.ast.databinding.ActivityCutBindingImpl;
import flc.ast.databinding.ActivityFilterCameraBindingImpl;
import flc.ast.databinding.ActivityFilterBindingImpl;
import flc.ast.databinding.ActivityGraffitiBindingImpl;
import flc.ast.databinding.ActivityImageBackBindingImpl;
import flc.ast.databinding.ActivityImageColorBindingImpl;
import flc.ast.databinding.ActivityImageCutBindingImpl;
import flc.ast.databinding.ActivityImageFairBindingImpl;
import flc.ast.databinding.ActivityImageFilterBindingImpl;
import flc.ast.databinding.ActivityImagePaintBindingImpl;
import flc.ast.databinding.ActivityImageSplitBindingImpl;
import flc.ast.databinding.ActivityImageTextBindingImpl;
import flc.ast.databinding.ActivityMosaicBindingImpl;
import flc.ast.databinding.ActivityPreviewBindingImpl;
import flc.ast.databinding.ActivityRecordBindingImpl;
import flc.ast.databinding.ActivityRotateBindingImpl;
import flc.ast.databinding.ActivitySelPictureBindingImpl;
import flc.ast.databinding.ActivityStickerBindingImpl;
import flc.ast.databinding.ActivityTextBindingImpl;
import flc.ast.databinding.ActivityVisualFuncBindingImpl;
import flc.ast.databinding.FragmentAlbumBindingImpl;
import flc.ast.databinding.FragmentPhotoBindingImpl;
import flc.ast.databinding.FragmentPictureBindingImpl;
import flc.ast.databinding.FragmentRepairBindingImpl;
import flc.ast.databinding.SelectPictureBindingImpl;

import java.util.HashMap;

import sadw.qweh.wpeq.R;

/**
 * Maps each data-binding layout of the app (root tagged "layout/&lt;name&gt;_0") to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal codes run 1 to 30 and must stay unique and positive, because SparseIntArray.get
     * returns 0 for an unknown layout id and getDataBinder treats 0 as not one of these layouts.
     */
    private static final int LAYOUT_ACTIVITYADJUST = 1;

    private static final int LAYOUT_ACTIVITYALBUM = 2;

    private static final int LAYOUT_ACTIVITYCAMERA = 3;

    private static final int LAYOUT_ACTIVITYCAMERARESULT = 4;

    private static final int LAYOUT_ACTIVITYCOLLECTMORE = 5;

    private static final int LAYOUT_ACTIVITYCUT = 6;

    private static final int LAYOUT_ACTIVITYFILTER = 7;

    private static final int LAYOUT_ACTIVITYGRAFFITI = 8;

    private static final int LAYOUT_ACTIVITYIMAGEBACK = 9;

    private static final int LAYOUT_ACTIVITYIMAGECOLOR = 10;

    private static final int LAYOUT_ACTIVITYIMAGECUT = 11;

    private static final int LAYOUT_ACTIVITYIMAGEFAIR = 12;

    private static final int LAYOUT_ACTIVITYIMAGEFILTER = 13;

    private static final int LAYOUT_ACTIVITYIMAGEPAINT = 14;

    private static final int LAYOUT_ACTIVITYIMAGESPLIT = 15;

    private static final int LAYOUT_ACTIVITYIMAGETEXT = 16;

    private static final int LAYOUT_ACTIVITYMOSAIC = 17;

    private static final int LAYOUT_ACTIVITYRECORD = 18;

    private static final int LAYOUT_ACTIVITYROTATE = 19;

    private static final int LAYOUT_ACTIVITYSTICKER = 20;

    private static final int LAYOUT_ACTIVITYTEXT = 21;

    private static final int LAYOUT_ACTIVITYVISUALFUNC = 22;

    private static final int LAYOUT_FRAGMENTALBUM = 23;

    private static final int LAYOUT_FRAGMENTPHOTO = 24;

    private static final int LAYOUT_FRAGMENTPICTURE = 25;

    private static final int LAYOUT_FRAGMENTREPAIR = 26;

    private static final int LAYOUT_SELECTPICTURE = 27;

    /**
     * Codes 28 to 30 follow the others rather than alphabetical order; only uniqueness matters,
     * since each code is used solely as a table value and a switch label.
     */
    private static final int LAYOUT_ACTIVITYSELPICTURE = 28;

    private static final int LAYOUT_ACTIVITYFILTERCAMERA = 29;

    private static final int LAYOUT_ACTIVITYPREVIEW = 30;

    /**
     * Maps each R.layout id to its internal code; sized for the thirty entries put in the static
     * block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

    static {
        // Each put pairs a layout with the constant of the same name; a layout left out here is
        // never bound by getDataBinder, which returns null for it, even if it has a switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust, LAYOUT_ACTIVITYADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_result, LAYOUT_ACTIVITYCAMERARESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_more, LAYOUT_ACTIVITYCOLLECTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cut, LAYOUT_ACTIVITYCUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_graffiti, LAYOUT_ACTIVITYGRAFFITI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_back, LAYOUT_ACTIVITYIMAGEBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_color, LAYOUT_ACTIVITYIMAGECOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_cut, LAYOUT_ACTIVITYIMAGECUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_fair, LAYOUT_ACTIVITYIMAGEFAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_filter, LAYOUT_ACTIVITYIMAGEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_paint, LAYOUT_ACTIVITYIMAGEPAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_split, LAYOUT_ACTIVITYIMAGESPLIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_text, LAYOUT_ACTIVITYIMAGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mosaic, LAYOUT_ACTIVITYMOSAIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rotate, LAYOUT_ACTIVITYROTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticker, LAYOUT_ACTIVITYSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visual_func, LAYOUT_ACTIVITYVISUALFUNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repair, LAYOUT_FRAGMENTREPAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_picture, LAYOUT_SELECTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sel_picture, LAYOUT_ACTIVITYSELPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_camera, LAYOUT_ACTIVITYFILTERCAMERA);
        // The static block runs once when the class is initialised, before any getDataBinder call
        // can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    }

    /**
     * Binds a single-root layout: for a known layout id it requires the root view's tag to be
     * exactly "layout/<name>_0" and returns a new binding built from component and view; any other
     * layout id yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_cut maps to 6, so the LAYOUT_ACTIVITYCUT case runs; a layout
        // id absent from the table gets 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for these layouts, so views of unknown layouts are never
            // checked and may carry no tag.
            final Object tag = view.getTag();
            // A root without any tag cannot be matched, so it is reported as a RuntimeException
            // rather than the IllegalArgumentException used for a wrong tag.
            if (tag == null) {
                // Thrown before the switch, so a missing tag is reported the same way for all
                // thirty layouts.
                throw new RuntimeException("view must have a tag");
            }
            // Every code 1 to 30 has a case; each case either returns a binding or throws, so no
            // case falls through to the next.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYADJUST: {
                    // The string is on the left of equals, so a tag that is not a String simply
                    // fails the check and reaches the throw below.
                    if ("layout/activity_adjust_0".equals(tag)) {
                        // Each binding is constructed with the component passed in and the tagged
                        // root view; a new instance is returned on every call and nothing is
                        // cached.
                        return new ActivityAdjustBindingImpl(component, view);
                    }
                    // A root tagged for another layout, such as "layout/activity_album_0" arriving
                    // with the activity_adjust id, ends here with the received tag in the message.
                    throw new IllegalArgumentException("The tag for activity_adjust is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYALBUM: {
                    if ("layout/activity_album_0".equals(tag)) {
                        return new ActivityAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCAMERA: {
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCAMERARESULT: {
                    if ("layout/activity_camera_result_0".equals(tag)) {
                        return new ActivityCameraResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_result is invalid. Received: " + tag);
                }
                // activity_collect_more (5) follows the same rule: only the exact tag
                // "layout/activity_collect_more_0" is accepted, and a view carrying, say,
                // "layout/activity_cut_0" under this id throws.
                case LAYOUT_ACTIVITYCOLLECTMORE: {
                    if ("layout/activity_collect_more_0".equals(tag)) {
                        return new ActivityCollectMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_collect_more is invalid. Received: " + tag);
                }
                // Worked case: a call with R.layout.activity_cut and a root tagged
                // "layout/activity_cut_0" returns an ActivityCutBindingImpl; the same id with the
                // tag "layout/activity_cut_1" throws.
                case LAYOUT_ACTIVITYCUT: {
                    if ("layout/activity_cut_0".equals(tag)) {
                        return new ActivityCutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cut is invalid. Received: " + tag);
                }
                // activity_filter and activity_filter_camera are separate layouts with codes 7 and
                // 29; their tags differ, so a view tagged for one cannot be bound as the other.
                case LAYOUT_ACTIVITYFILTER: {
                    if ("layout/activity_filter_0".equals(tag)) {
                        return new ActivityFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYGRAFFITI: {
                    if ("layout/activity_graffiti_0".equals(tag)) {
                        return new ActivityGraffitiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_graffiti is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGEBACK: {
                    if ("layout/activity_image_back_0".equals(tag)) {
                        return new ActivityImageBackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_back is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGECOLOR: {
                    if ("layout/activity_image_color_0".equals(tag)) {
                        return new ActivityImageColorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_color is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGECUT: {
                    if ("layout/activity_image_cut_0".equals(tag)) {
                        return new ActivityImageCutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_cut is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGEFAIR: {
                    if ("layout/activity_image_fair_0".equals(tag)) {
                        return new ActivityImageFairBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_fair is invalid. Received: " + tag);
                }
                // activity_image_filter (13) is a different layout from activity_filter (7), each
                // with its own binding class.
                case LAYOUT_ACTIVITYIMAGEFILTER: {
                    if ("layout/activity_image_filter_0".equals(tag)) {
                        return new ActivityImageFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_filter is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGEPAINT: {
                    if ("layout/activity_image_paint_0".equals(tag)) {
                        return new ActivityImagePaintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_paint is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGESPLIT: {
                    if ("layout/activity_image_split_0".equals(tag)) {
                        return new ActivityImageSplitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_split is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGETEXT: {
                    if ("layout/activity_image_text_0".equals(tag)) {
                        return new ActivityImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_text is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMOSAIC: {
                    if ("layout/activity_mosaic_0".equals(tag)) {
                        return new ActivityMosaicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mosaic is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYRECORD: {
                    if ("layout/activity_record_0".equals(tag)) {
                        return new ActivityRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
                }
                // As in every case, a match depends only on the layout id and the tag string, not
                // on the view's type or children.
                case LAYOUT_ACTIVITYROTATE: {
                    if ("layout/activity_rotate_0".equals(tag)) {
                        return new ActivityRotateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rotate is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTICKER: {
                    if ("layout/activity_sticker_0".equals(tag)) {
                        return new ActivityStickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sticker is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTEXT: {
                    if ("layout/activity_text_0".equals(tag)) {
                        return new ActivityTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVISUALFUNC: {
                    if ("layout/activity_visual_func_0".equals(tag)) {
                        return new ActivityVisualFuncBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_visual_func is invalid. Received: " + tag);
                }
                // Fragment layouts go through the same single-root path as activity layouts;
                // nothing here depends on the kind of host.
                case LAYOUT_FRAGMENTALBUM: {
                    if ("layout/fragment_album_0".equals(tag)) {
                        return new FragmentAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPHOTO: {
                    if ("layout/fragment_photo_0".equals(tag)) {
                        return new FragmentPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPICTURE: {
                    if ("layout/fragment_picture_0".equals(tag)) {
                        return new FragmentPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREPAIR: {
                    if ("layout/fragment_repair_0".equals(tag)) {
                        return new FragmentRepairBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_repair is invalid. Received: " + tag);
                }
                // select_picture has no activity_ or fragment_ prefix, yet its tag is still formed
                // as "layout/" plus the layout name plus "_0".
                case LAYOUT_SELECTPICTURE: {
                    if ("layout/select_picture_0".equals(tag)) {
                        return new SelectPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_picture is invalid. Received: " + tag);
                }
                // Codes 28 to 30 sit after the fragment codes; switch order has no effect, only
                // the code value selects the case.
                case LAYOUT_ACTIVITYSELPICTURE: {
                    if ("layout/activity_sel_picture_0".equals(tag)) {
                        return new ActivitySelPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sel_picture is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFILTERCAMERA: {
                    if ("layout/activity_filter_camera_0".equals(tag)) {
                        return new ActivityFilterCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter_camera is invalid. Received: " + tag);
                }
                // activity_preview holds the highest code, 30, which is also the capacity given to
                // both lookup tables.
                case LAYOUT_ACTIVITYPREVIEW: {
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new ActivityPreviewBindingImpl(component, view);
                    }
                    // The message names the expected layout and the tag actually found, so a
                    // mismatch can be traced to the root view that carried it.
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, or for a code with
        // no case, which the thirty cases above rule out.
        return null;
    }

    /**
     * Ignores both the views and the layout id and always answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root, so none binds several root views.
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout resource id; 0 means the tag is not one of this
     * app's layouts, including for a null tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early keeps a null tag out of the map lookup; the result, 0, is the same value
        // an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // Only exact tags match: "layout/activity_cut_0" gives R.layout.activity_cut, while
        // "layout/activity_cut" or a different suffix gives null here and so 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing is guarded by the null check, since a missing key would otherwise throw on
        // conversion to int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id back to its name; only id 0 is known and gives "_all", and
     * SparseArray.get yields null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        // The null from an unknown id is returned as is; callers receive no fallback name.
        return tmpVal;
    }

    /**
     * Nested holder, so the table is built on first use of sKeys rather than when
     * DataBinderMapperImpl itself is initialised.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 fits the single entry added below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry; no other variable id is named by this mapper.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder for the tag-to-layout table read by getLayoutId, likewise filled on first access; its
     * keys mirror the tags tested in getDataBinder's switch.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Initial capacity 30 matches the thirty tags put below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same string getDataBinder
            // demands for that layout, so both directions agree; a layout added to one table needs
            // the same entry here.
            sKeys.put("layout/activity_adjust_0", R.layout.activity_adjust);
            sKeys.put("layout/activity_album_0", R.layout.activity_album);
            sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
            sKeys.put("layout/activity_camera_result_0", R.layout.activity_camera_result);
            sKeys.put("layout/activity_collect_more_0", R.layout.activity_collect_more);
            sKeys.put("layout/activity_cut_0", R.layout.activity_cut);
            sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
            sKeys.put("layout/activity_graffiti_0", R.layout.activity_graffiti);
            sKeys.put("layout/activity_image_back_0", R.layout.activity_image_back);
            sKeys.put("layout/activity_image_color_0", R.layout.activity_image_color);
            sKeys.put("layout/activity_image_cut_0", R.layout.activity_image_cut);
            sKeys.put("layout/activity_image_fair_0", R.layout.activity_image_fair);
            sKeys.put("layout/activity_image_filter_0", R.layout.activity_image_filter);
            sKeys.put("layout/activity_image_paint_0", R.layout.activity_image_paint);
            sKeys.put("layout/activity_image_split_0", R.layout.activity_image_split);
            sKeys.put("layout/activity_image_text_0", R.layout.activity_image_text);
            sKeys.put("layout/activity_mosaic_0", R.layout.activity_mosaic);
            sKeys.put("layout/activity_record_0", R.layout.activity_record);
            sKeys.put("layout/activity_rotate_0", R.layout.activity_rotate);
            sKeys.put("layout/activity_sticker_0", R.layout.activity_sticker);
            sKeys.put("layout/activity_text_0", R.layout.activity_text);
            sKeys.put("layout/activity_visual_func_0", R.layout.activity_visual_func);
            sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
            sKeys.put("layout/fragment_photo_0", R.layout.fragment_photo);
            sKeys.put("layout/fragment_picture_0", R.layout.fragment_picture);
            sKeys.put("layout/fragment_repair_0", R.layout.fragment_repair);
            sKeys.put("layout/select_picture_0", R.layout.select_picture);
            sKeys.put("layout/activity_sel_picture_0", R.layout.activity_sel_picture);
            sKeys.put("layout/activity_filter_camera_0", R.layout.activity_filter_camera);
            sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
        }
    }
}
