/*
 * Lists the image files in the app's external Pictures folder and offers a select-and-delete mode.
 * The path list and the index-to-flag map are handed to NewCreationAdapter. viewMode refills both
 * in place rather than replacing them, so index i means the same file in each. The delete button
 * removes every file whose flag is false and then calls viewMode to reload. The close button only
 * calls viewMode.
 */
package com.teltalin.squarepixelart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.teltalin.squarepixelart.R;
import com.teltalin.squarepixelart.adapter.NewCreationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Lists the saved creations. A marked item is one whose isClicked flag is false.
 */
public class MyNewCreationActivity extends Activity {

    public ImageView ic_Close;
    public FloatingActionButton fabDelete;
    private NewCreationAdapter adapter;
    ArrayList<String> imagegallary = new ArrayList<String>();
    /**
     * The key is a list index, and true means unmarked. viewMode puts every index, so the get in
     * the delete loop always finds a value.
     */
    HashMap<Integer, Boolean> isClicked = new HashMap<Integer, Boolean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_creation);
        ic_Close = findViewById(R.id.ic_Close);
        fabDelete = findViewById(R.id.fabDelete);
        RecyclerView rv_creation = findViewById(R.id.rv_creation);
        rv_creation.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new NewCreationAdapter(this, imagegallary, true, isClicked);
        rv_creation.setAdapter(adapter);

        ic_Close.setOnClickListener(v -> viewMode());
        fabDelete.setOnClickListener(v -> {
            for (int i = 0; i < imagegallary.size(); i++)
                if (!isClicked.get(i))
                    new File(imagegallary.get(i)).delete();
            viewMode();
        });
        viewMode();
    }

    /**
     * Reloads the creations folder and goes back to view mode with every item unmarked.
     */
    private void viewMode() {
        imagegallary.clear();
        isClicked.clear();
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            // Sorting by path fixes the order, for example a.png, b.png, c.png, because listFiles
            // gives no defined order.
            Arrays.sort(files);
            for (File file : files) {
                isClicked.put(imagegallary.size(), true);
                imagegallary.add(file.getAbsolutePath());
            }
        }
        adapter.VIEW_MODE = true;
        adapter.notifyDataSetChanged();
        ic_Close.setVisibility(View.GONE);
        fabDelete.hide();
    }
}
