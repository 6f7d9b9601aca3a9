// Stand-in for Matisse (com.zhihu.matisse, not on Maven Central): the picker screen: a grid of the device's images from MediaStore, tapped to pick, returned as Uris.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int COLUMNS = 3;

    private final List<Item> items = new ArrayList<>();
    private final List<Item> picked = new ArrayList<>();
    private SelectionSpec spec;
    private MediaStoreCompat mediaStoreCompat;
    private Button applyButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (!spec.hasInited) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(spec.orientation);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel);
        if (spec.capture && spec.captureStrategy != null) {
            mediaStoreCompat = new MediaStoreCompat(this);
            mediaStoreCompat.setCaptureStrategy(spec.captureStrategy);
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> mediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE));
            bar.addView(camera);
        }
        applyButton = new Button(this);
        applyButton.setOnClickListener(v -> {
            List<Uri> uris = new ArrayList<>();
            for (Item item : picked) {
                uris.add(item.getContentUri());
            }
            finishWith(uris);
        });
        bar.addView(applyButton);
        showPickCount();

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        new Thread(() -> {
            List<Item> found = queryImages();
            runOnUiThread(() -> {
                items.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /** The images of the chosen types, newest first. */
    private List<Item> queryImages() {
        List<Item> found = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (");
        String[] args = new String[spec.mimeTypeSet.size()];
        int i = 0;
        for (MimeType type : spec.mimeTypeSet) {
            selection.append(i == 0 ? "?" : ",?");
            args[i++] = type.toString();
        }
        selection.append(")");
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        // Only the Images table is read, so video types in the set match nothing, whereas Matisse
        // reads MediaStore.Files and lists videos too. There is also no album choice or size
        // filtering here.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                selection.toString(), args, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                found.add(new Item(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return found;
    }

    /** Picks or drops an image; with one allowed, a new pick replaces the old one. */
    private void toggle(Item item) {
        if (!picked.remove(item)) {
            if (spec.maxSelectable == 1) {
                picked.clear();
            }
            // Once the picks reach maxSelectable, a tap on a new image is dropped without a word,
            // whereas Matisse tells the user the limit is reached.
            if (picked.size() < spec.maxSelectable) {
                picked.add(item);
            }
        }
        showPickCount();
        adapter.notifyDataSetChanged();
    }

    private void showPickCount() {
        applyButton.setText("确定(" + picked.size() + "/" + spec.maxSelectable + ")");
        applyButton.setEnabled(!picked.isEmpty());
    }

    private void finishWith(List<Uri> uris) {
        Intent result = new Intent();
        // Only the Uri list is returned; Matisse's own activity also puts the matching file paths
        // under a second extra, which this stub never fills.
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(uris));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            // The new photo is returned as is; Matisse also has the media scanner index the file
            // before finishing.
            uris.add(mediaStoreCompat.getCurrentPhotoUri());
            finishWith(uris);
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int side = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(side, side));
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.DKGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(side, side));
                TextView mark = new TextView(MatisseActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xFF00C490);
                mark.setPadding(12, 4, 12, 4);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            Item item = items.get(position);
            ((ImageView) cell.getChildAt(0)).setImageBitmap(thumbnail(item, (int) (side * spec.thumbnailScale)));
            TextView mark = (TextView) cell.getChildAt(1);
            int num = picked.indexOf(item) + 1;
            mark.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            mark.setText(spec.countable ? String.valueOf(num) : "\u2713");
            return cell;
        }
    }

    private Bitmap thumbnail(Item item, int side) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return getContentResolver().loadThumbnail(item.getContentUri(), new Size(Math.max(side, 1), Math.max(side, 1)), null);
            }
            return MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), item.id,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (Exception e) {
            return null;
        }
    }
}
