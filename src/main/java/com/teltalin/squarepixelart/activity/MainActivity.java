/*
 * Home screen with three parts: a four-cell pixel grid whose adapter tracks one selected position,
 * a button to the creations list, and three app lists fetched from the backend. onCreate builds
 * the views and sends one GET through a new Volley queue. Its success and error callbacks both go
 * to onResponse, tagged with the request's URL constant. On success, onResponse parses the
 * result_a, result_b and result_c arrays of the JSON body with Gson and installs one adapter per
 * list. Until then, or if the request fails, the three RecyclerViews have no adapter.
 */
package com.teltalin.squarepixelart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltalin.squarepixelart.R;
import com.teltalin.squarepixelart.adapter.PixelAdapter;
import com.teltalin.squarepixelart.adapter.RV_Three_Adp;
import com.teltalin.squarepixelart.adapter.RV_Two_Adp;
import com.teltalin.squarepixelart.adapter.RV_one_Adp;
import com.teltalin.squarepixelart.constants.WebConstants;
import com.teltalin.squarepixelart.model.PixelModel;
import com.teltalin.squarepixelart.model.Result_A;
import com.teltalin.squarepixelart.model.Result_B;
import com.teltalin.squarepixelart.model.Result_C;
import com.teltalin.squarepixelart.ws.interfaces.VolleyResponseListener;
import com.teltalin.squarepixelart.ws.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity implements VolleyResponseListener {

    private GridView gv_pixel;
    private RecyclerView rv_one, rv_two, rv_three;
    private PixelAdapter pixelAdapter;
    /**
     * Holds the four fixed entries added in onCreate, in display order.
     */
    ArrayList<PixelModel> pixelList = new ArrayList<PixelModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gv_pixel = findViewById(R.id.gv_pixel);
        rv_one = findViewById(R.id.rv_one);
        rv_two = findViewById(R.id.rv_two);
        rv_three = findViewById(R.id.rv_three);

        pixelList.add(new PixelModel(R.drawable.pixel_1, R.drawable.pixel_1));
        pixelList.add(new PixelModel(R.drawable.pixel_2, R.drawable.pixel_2));
        pixelList.add(new PixelModel(R.drawable.pixel_3, R.drawable.pixel_3));
        pixelList.add(new PixelModel(R.drawable.pixel_4, R.drawable.pixel_4));
        pixelAdapter = new PixelAdapter(this, pixelList);
        gv_pixel.setAdapter(pixelAdapter);
        // Stores the tapped position in the adapter. notifyDataSetChanged then redraws every cell,
        // so the previously selected cell is redrawn as well.
        gv_pixel.setOnItemClickListener((parent, view, position, id) -> {
            pixelAdapter.selectedPosition(position);
            pixelAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.btn_creation).setOnClickListener(v ->
                startActivity(new Intent(this, MyNewCreationActivity.class)));

        // rv_one and rv_two are three-column grids, and rv_three is a single horizontal row.
        rv_one.setLayoutManager(new GridLayoutManager(this, 3));
        rv_two.setLayoutManager(new GridLayoutManager(this, 3));
        rv_three.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Volley delivers both callbacks on the main thread, so onResponse can set adapters
        // directly. The EXIT_URL tag is what selects the branch in the switch.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, WebConstants.BASE_URL + WebConstants.EXIT_URL,
                response -> onResponse(response, WebConstants.EXIT_URL, true, null),
                error -> onResponse(null, WebConstants.EXIT_URL, false, error)));
    }

    @Override
    public void onResponse(Object response, String request, boolean isSuccess, VolleyError error) {

        // Switching on a String compares with equals. Case labels must be compile-time constants,
        // and any other request value does nothing.
        switch (request) {
            case WebConstants.EXIT_URL:
                // On failure the lists stay empty.
                if (isSuccess) {
                    // The response is the String body of the StringRequest. A body that is not a
                    // JSON object makes this line throw.
                    JsonObject lists = JsonParser.parseString((String) response).getAsJsonObject();
                    Gson gson = new Gson();
                    // For example, a 1080x1920 screen gives w = 270 and h = 192. The same pair
                    // goes to all three adapters.
                    int w = Utility.getScreenWidth(this) / 4, h = Utility.getScreenHeigth(this) / 10;
                    // Gson fills each array element by field name. Arrays.asList wraps the array
                    // as a fixed-size list.
                    rv_one.setAdapter(new RV_one_Adp(this, w, h, Arrays.asList(gson.fromJson(lists.get("result_a"), Result_A[].class))));
                    rv_two.setAdapter(new RV_Two_Adp(this, w, h, Arrays.asList(gson.fromJson(lists.get("result_b"), Result_B[].class))));
                    rv_three.setAdapter(new RV_Three_Adp(this, w, h, Arrays.asList(gson.fromJson(lists.get("result_c"), Result_C[].class))));
                }
                break;
        }
    }
}
