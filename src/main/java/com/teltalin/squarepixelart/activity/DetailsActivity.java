/*
 * One-screen viewer. Once the layout is set, Glide loads the file at the extra's path into
 * iv_detail asynchronously. The view stays empty until the decoded image arrives on the main
 * thread.
 */
package com.teltalin.squarepixelart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltalin.squarepixelart.R;

/**
 * Shows the saved image whose path comes in the "imagedata" extra.
 */
public class DetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Glide.with(this).
                load(getIntent().getStringExtra("imagedata")).
                into((ImageView) findViewById(R.id.iv_detail));
    }
}
