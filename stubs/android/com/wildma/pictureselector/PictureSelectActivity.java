// Stand-in for wildma PictureSelector (com.wildma.pictureselector.PictureSelectActivity), which no registry serves.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.fish.sharkapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists the image files in the device's external Pictures folder; the tapped one goes back as a PictureBean. */
public class PictureSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        // Reads the public Pictures folder directly, whereas the library's activity offers the
        // camera or the gallery in a dialog.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] found = folder.listFiles();
        final List<File> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (found != null) {
            Arrays.sort(found);
            for (File file : found) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
                    images.add(file);
                    names.add(file.getName());
                }
            }
        }
        TextView empty = findViewById(R.id.picture_empty);
        empty.setText(getString(R.string.picture_select_empty, folder.getAbsolutePath()));
        ListView list = findViewById(R.id.picture_list);
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(images.get(position).getAbsolutePath())));
            finish();
        });
    }
}
