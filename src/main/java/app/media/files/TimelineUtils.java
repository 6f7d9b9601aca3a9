/*
 * Helpers for recording and editing: reading asset text files into items, comparators for sorting
 * effects and points, fitting a size inside a parent, picking an export resolution for an
 * aspect-ratio flag, and loading the recording effect list from JSON. The fit and resolution
 * helpers work on the video library's size types, and the resolution's short side comes from the
 * shared parameter settings. The loaders read from the app's assets and report failure through
 * their return value rather than by throwing.
 */
package app.media.files;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsVideoResolution;
import com.yixia.know.video.record.R;
import com.yixia.know.video.record.edit.record.RecordFxListItem;
import com.yixia.know.video.record.utils.ParameterSettingValues;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.media.files.v.AssetItem;

public class TimelineUtils {
    /**
     * Fills items in list order from comma separated lines, taking field 1 as the name and field 2
     * as an integer value. Lines with fewer than three fields are skipped without using up an
     * index; lines past the list's end still advance it but change nothing. A bad number aborts
     * with false, leaving earlier items already updated.
     */
    public static boolean loadAssetInfo(Context pContext, ArrayList<AssetItem> pAssetArray, String pPath) {
        if (pContext == null)
            return false;

        if (TextUtils.isEmpty(pPath)) {
            return false;
        }

        InputStream is = null;
        try {
            is = pContext.getAssets().open(pPath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = null;
            int index = 0;
            while ((line = reader.readLine()) != null) {
                String[] arrys = line.split(",");

                if (arrys.length < 3)
                    continue;

                if (index < pAssetArray.size()) {
                    AssetItem t = pAssetArray.get(index);
                    // a null entry keeps the index in place for the following lines
                    if (t == null)
                        continue;
                    t.infoName = arrys[1];
                    t.infoValue = Integer.parseInt(arrys[2]);
                }

                index++;
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        return true;
    }

    /**
     * Orders effects by ascending index, which holds the rank read from JSON.
     */
    public static class FxIndexComparator implements Comparator<RecordFxListItem> {
        @Override
        public int compare(RecordFxListItem lhs, RecordFxListItem rhs) {
            int result = lhs.index - rhs.index;
            return result;
        }
    }

    public static class PointXComparator implements Comparator<PointF> {
        @Override
        public int compare(PointF lhs, PointF rhs) {
            // Float.compare orders by x ascending and treats NaN as the largest value.
            int result = Float.compare(lhs.x, rhs.x);
            return result;
        }
    }

    public static class PointYComparator implements Comparator<PointF> {
        @Override
        public int compare(PointF lhs, PointF rhs) {
            int result = Float.compare(lhs.y, rhs.y);
            return result;
        }
    }
    /**
     * Scales the source to the largest size of the same shape that fits the parent, matching the
     * side with the smaller ratio. Source 1920x1080 in parent 1080x1920: ratioW 0.5625 is below
     * ratioH of about 1.78, so width becomes 1080 and height about 607. A portrait source with
     * forceZoomToParent returns the parent object itself, not a copy.
     */
    public static NvsSize fitSizeToParent(NvsSize sourceSize, NvsSize parentSize, boolean forceZoomToParent) {
        if ((sourceSize.height > sourceSize.width) && forceZoomToParent)
            return parentSize;

        NvsSize fitSize = new NvsSize(sourceSize.width, sourceSize.height);
        float ratioW = (float) parentSize.width / sourceSize.width;
        float ratioH = (float) parentSize.height / sourceSize.height;
        if (ratioW < ratioH) {
            fitSize.height = fitSize.height * parentSize.width / fitSize.width;
            fitSize.width = parentSize.width;
            if (fitSize.height > parentSize.height) {
                fitSize.height = parentSize.height;
            }
        } else {
            fitSize.width = fitSize.width * parentSize.height / fitSize.height;
            fitSize.height = parentSize.height;
            if (fitSize.width > parentSize.width) {
                fitSize.width = parentSize.width;
            }
        }

        return fitSize;
    }

    public static NvsVideoResolution getResolutionForRatio(int pRatio) {
        // resV is the short side, and each flag derives the long side from it with integer maths,
        // e.g. 720 with flag 1 gives 1280x720 and 1080 with flag 16 gives 1080x1440.
        int resV = ParameterSettingValues.getInstance().getCompileVideoRes();
        NvsVideoResolution resolution = new NvsVideoResolution();
        Point size = new Point();
        // ratio flags: 1 = 16:9, 2 = 1:1, 4 = 9:16, 16 = 3:4, 8 = 4:3, 512 = 21:9, 1024 = 9:21, 32 = 18:9, 64 = 9:18
        if (pRatio == 1) {
            size.set(resV * 16 / 9, resV);
        } else if (pRatio == 2) {
            size.set(resV, resV);
        } else if (pRatio == 4) {
            size.set(resV, resV * 16 / 9);
        } else if (pRatio == 16) {
            size.set(resV, resV * 4 / 3);
        } else if (pRatio == 8) {
            size.set(resV * 4 / 3, resV);
        } else if (pRatio == 512) {
            size.set(resV * 21 / 9, resV);
        } else if (pRatio == 1024) {
            size.set(resV, resV * 21 / 9);
        } else if (pRatio == 32) {
            size.set(resV * 18 / 9, resV);
        } else if (pRatio == 64) {
            size.set(resV, resV * 18 / 9);
        } else {
            // Unknown flags ignore the setting and fall back to a fixed 1280x720.
            size.set(1280, 720);
        }
        resolution.imageWidth = size.x;
        resolution.imageHeight = size.y;

        Log.i("getVideoEditResolution",resolution.imageWidth+"     "+resolution.imageHeight);

        return resolution;
    }

    /**
     * Reads record/record.json whole, builds one item per entry of the record_fx array, then sorts
     * by rank. If reading or parsing fails, the items built so far are returned unsorted, and a
     * missing file gives an empty list.
     */
    public static List<RecordFxListItem> loadRecordEffects(Context pContext) {
        List<RecordFxListItem> array = new ArrayList<>();
        try {
            InputStreamReader inputReader = new InputStreamReader(pContext.getAssets().open("record/record.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            bufReader.close();
            inputReader.close();

            JSONObject jsonObject = new JSONObject(result.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("record_fx");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject fxObject = jsonArray.getJSONObject(i);
                RecordFxListItem item = new RecordFxListItem();
                item.fxName = fxObject.getString("name");
                item.fxID = fxObject.getString("builtin_fx_name");
                item.index = fxObject.getInt("rank");
                // Icons are chosen by position in the JSON array before sorting, so each stays
                // with its entry; entries from the seventh on get none.
                switch (i) {
                    case 0:
                        item.image_drawable = ContextCompat.getDrawable(pContext, R.drawable.record_fx_1);
                        break;
                    case 1:
                        item.image_drawable = ContextCompat.getDrawable(pContext, R.drawable.record_fx_3);
                        break;
                    case 2:
                        item.image_drawable = ContextCompat.getDrawable(pContext, R.drawable.record_fx_4);
                        break;
                    case 3:
                        item.image_drawable = ContextCompat.getDrawable(pContext, R.drawable.record_fx_5);
                        break;
                    case 4:
                        item.image_drawable = ContextCompat.getDrawable(pContext, R.drawable.record_fx_6);
                        break;
                    case 5:
                        item.image_drawable = ContextCompat.getDrawable(pContext, R.drawable.record_fx_7);
                        break;
                    default:
                        break;
                }
                array.add(item);
            }

            // Sorting after the icons are assigned means display order follows rank, not file
            // order.
            Collections.sort(array, new FxIndexComparator());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array;
    }
}
