/*
 * Shows saved creation images from a list of path strings and lets the user switch between viewing
 * and selecting them. The caller-owned isClicked map holds one flag per position. The click
 * handlers toggle that flag, and onBindViewHolder reads it to hide or show each row's selection
 * overlay. VIEW_MODE decides whether a tap opens DetailsActivity or toggles the flag. A long press
 * in view mode toggles the pressed row, leaves view mode and reveals the host activity's close
 * icon and delete button, so the host must be a MyNewCreationActivity.
 */
package com.teltalin.squarepixelart.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.teltalin.squarepixelart.R;
import com.teltalin.squarepixelart.activity.DetailsActivity;
import com.teltalin.squarepixelart.activity.MyNewCreationActivity;
import com.teltalin.squarepixelart.ws.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class NewCreationAdapter extends RecyclerView.Adapter<NewCreationAdapter.ViewHolder> {

    private Activity activity;
    private Utility utility;
    ArrayList<String> imagegallary;
    int w, h;
    public boolean VIEW_MODE;
    /**
     * Shared with the caller, which can read it to find the chosen rows. It needs an entry for
     * every position, because a missing key makes get return null and unboxing it throws
     * NullPointerException.
     */
    HashMap<Integer, Boolean> isClicked;

    public NewCreationAdapter(Activity activity, ArrayList<String> imagegallary, boolean VIEW_MODE, HashMap<Integer, Boolean> isClicked) {
        this.activity = activity;
        this.imagegallary = imagegallary;
        w = Utility.getScreenWidth(activity);
        h = Utility.getScreenHeigth(activity);
        this.VIEW_MODE = VIEW_MODE;
        this.isClicked = isClicked;
    }


    @Override
    public NewCreationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_my_new_creation, parent, false);
        return new ViewHolder(view);
    }

    RelativeLayout.LayoutParams lp,lp2;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each card spans the full screen width and a fifth of the screen height, with 10 px
        // margins. For a 1920 px tall screen the card is 384 px and the overlay below is 394 px,
        // so the overlay reaches 10 px past the card's height.
        lp = new RelativeLayout.LayoutParams(w, h / 5);
        lp.setMargins(10,10,10,10);
        holder.card_view.setLayoutParams(lp);
        lp2 = new RelativeLayout.LayoutParams(w,(h / 5)+10);
        holder.frame_Selection.setLayoutParams(lp2);
        Glide.with(activity).
                load(imagegallary.get(position)).
                into(holder.imgIcon);

        // A true flag hides the overlay and false shows it, and every notifyDataSetChanged redraws
        // all rows this way.
        if (isClicked.get(position)==true)
            holder.frame_Selection.setVisibility(View.GONE);
        else
            holder.frame_Selection.setVisibility(View.VISIBLE);

    }


    @Override
    public int getItemCount() {
        return imagegallary.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgIcon;
        private final FrameLayout frame_Selection;
        private final CardView card_view;


        public ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imgIcon);
            frame_Selection = view.findViewById(R.id.frame_Selection);
            card_view = view.findViewById(R.id.card_view);
            // Starts hidden until the first bind applies the row's flag.
            frame_Selection.setVisibility(View.GONE);
            view.setOnLongClickListener(v -> {
                if (VIEW_MODE) {
                    if (isClicked.get(getAdapterPosition()))
                        isClicked.put(getAdapterPosition(), false);
                    else
                        isClicked.put(getAdapterPosition(), true);
                    // Leaving view mode here means later taps toggle selection instead of opening
                    // details.
                    VIEW_MODE = false;
                    getMaincontext().ic_Close.setVisibility(View.VISIBLE);
                    getMaincontext().fabDelete.show();
                    notifyDataSetChanged();
                }
                return true;
            });


            view.setOnClickListener(v -> {
                if (VIEW_MODE)
                {
                    Intent detailIntent=new Intent(activity, DetailsActivity.class);
                    detailIntent.putExtra("imagedata", imagegallary.get(getAdapterPosition()));
                    activity.startActivity(detailIntent);
                }

                else {
                    if (isClicked.get(getAdapterPosition()))
                        isClicked.put(getAdapterPosition(), false);
                    else
                        isClicked.put(getAdapterPosition(), true);
                }
                // Runs in both modes so every row rebinds from the updated map.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Throws ClassCastException if the adapter was built with any other activity.
     */
    public MyNewCreationActivity getMaincontext() {
        return (MyNewCreationActivity) activity;
    }


}
