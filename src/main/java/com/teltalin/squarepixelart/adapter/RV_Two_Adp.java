/*
 * Lists promoted apps from Result_B entries as rows with an icon and an app name, each row forced
 * to width w. The ViewHolder constructor sets the width and margins once per inflated row, and
 * onBindViewHolder fills in the icon and name for each position. Icons load at high priority from
 * a fixed remote image folder joined with the entry's icon file name, or fall back to the launcher
 * icon when the name is empty. Tapping a row opens its application link with ACTION_VIEW.
 */
package com.teltalin.squarepixelart.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.teltalin.squarepixelart.R;
import com.teltalin.squarepixelart.activity.MainActivity;
import com.teltalin.squarepixelart.model.Result_B;

import java.util.List;

public class RV_Two_Adp extends RecyclerView.Adapter<RV_Two_Adp.ViewHolder> {

    private Activity activity;
    private List<Result_B> roResultBs;
    private int w, h;

    /**
     * Only w is used, and it sets each row's width.
     */
    public RV_Two_Adp(Activity activity, int w, int h, List<Result_B> roResultBs) {
        this.activity = activity;
        this.w = w;
        this.h = h;
        this.roResultBs = roResultBs;
    }

    @Override
    public RV_Two_Adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_exit_splash, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RV_Two_Adp.ViewHolder holder, int position) {


        // getIcon must not return null, because equals is called on it directly; an empty name
        // avoids a network request.
        if (!roResultBs.get(position).getIcon().equals("")) {
            Glide.with(activity)
                    .load("http://pixelart-admin.example/admin/images/" + roResultBs.get(position).getIcon())
                    .apply(new RequestOptions().priority(Priority.HIGH))
                    .into(holder.iv_Icon);
        }else {
            // Setting the fallback explicitly matters for recycled rows, which would otherwise
            // keep the previous entry's icon.
            holder.iv_Icon.setImageResource(R.mipmap.ic_launcher);
        }

        holder.txt_AppName.setText(roResultBs.get(position).getApplication_name());
    }

    @Override
    public int getItemCount() {
        return roResultBs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout main_Relative;
        private ImageView iv_Icon;
        private TextView txt_AppName;

        public ViewHolder(View view) {
            super(view);

            main_Relative = view.findViewById(R.id.main_Relative);

            // The cast works only while main_Relative is the inflated root, whose params come from
            // the RecyclerView parent passed to inflate in onCreateViewHolder.
            RecyclerView.LayoutParams layoutParams =(RecyclerView.LayoutParams)main_Relative.getLayoutParams();
            layoutParams.width = w;
            // Adds 20 px on the right and bottom only, spacing each row from its neighbours. This
            // is set once here, so recycled rows keep it without rework in bind.
            layoutParams.setMargins(0,0,20,20);
            main_Relative.setLayoutParams(layoutParams);

            iv_Icon = view.findViewById(R.id.iv_Icon);
            txt_AppName = view.findViewById(R.id.txt_AppName);

            main_Relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at tap time, so the opened link follows the row
                    // currently shown.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(roResultBs.get(getAdapterPosition()).getApplication_link())));
                }
            });
        }
    }

    /**
     * Throws ClassCastException unless the activity passed in is a MainActivity.
     */
    public MainActivity getMaincontext() {

        return (MainActivity) activity;


    }
}
