/*
 * Lists promoted apps from Result_C entries, each row showing an icon, an app name and an account
 * name. onBindViewHolder loads the icon from a fixed remote image folder joined with the entry's
 * icon file name, sized to h by h. It falls back to the launcher icon when the name is empty.
 * Tapping a row opens the entry's application link with an ACTION_VIEW intent, so the system picks
 * the app that handles it.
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
import com.teltalin.squarepixelart.model.Result_C;

import java.util.List;

public class RV_Three_Adp extends RecyclerView.Adapter<RV_Three_Adp.ViewHolder> {

    Activity activity;
    private List<Result_C> roResult_cs ;
    private int w, h;

    /**
     * Only h is used, and it sets the icon size.
     */
    public RV_Three_Adp(Activity activity, int w, int h, List<Result_C> roResult_cs) {
        this.activity = activity;
        this.w = w;
        this.h = h;
        this.roResult_cs = roResult_cs;
    }

    @Override
    public RV_Three_Adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_splash_hr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RV_Three_Adp.ViewHolder holder, int position) {

        // getIcon must not return null, since equals is called on it directly. An empty name skips
        // the network load entirely.
        if (!roResult_cs.get(position).getIcon().equals("")) {
            Glide.with(activity)
                    .load("http://pixelart-admin.example/admin/images/" + roResult_cs.get(position).getIcon())
                    .apply(new RequestOptions().override(h, h))
                    .apply(new RequestOptions().priority(Priority.HIGH))
                    .into(holder.iv_Icon);
        }else {
            holder.iv_Icon.setImageResource(R.mipmap.ic_launcher);
        }

        // The two text fields are filled on every bind, so a recycled row never keeps the previous
        // entry's names.
        holder.txt_AppName.setText(roResult_cs.get(position).getApplication_name());
        holder.txt_AccountName.setText(roResult_cs.get(position).getAccount_name());
    }

    @Override
    public int getItemCount() {
        return roResult_cs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout main_Relative;
        private ImageView iv_Icon;
        private TextView txt_AppName,txt_AccountName;

        public ViewHolder(View view) {
            super(view);

            main_Relative = view.findViewById(R.id.main_Relative);
            iv_Icon = view.findViewById(R.id.iv_Icon);
            txt_AppName = view.findViewById(R.id.txt_AppName);
            txt_AccountName = view.findViewById(R.id.txt_AccountName);

            main_Relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time rather than captured at bind time, so
                    // the link matches the row the user sees even after the list shifts.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(roResult_cs.get(getAdapterPosition()).getApplication_link())));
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
