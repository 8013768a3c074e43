/*
 * Feeds an AdapterView with one thumbnail per PixelModel and highlights one chosen position.
 * getView reuses recycled rows through a ViewHolder stored in the view's tag and sets the
 * thumbnail from getPixelThumb. It gives the selected row border_1 and every other row border_2.
 * selectedPosition only records the index, so the highlight moves when rows are next drawn.
 */
package com.teltalin.squarepixelart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teltalin.squarepixelart.R;
import com.teltalin.squarepixelart.model.PixelModel;

import java.util.ArrayList;

public class PixelAdapter extends BaseAdapter {
    private int width;
    /**
     * Starts at 0 as an int default, so the first item is highlighted until selectedPosition is
     * called.
     */
    int selectedposition;
    ArrayList<PixelModel> pixelList = new ArrayList<PixelModel>();
    private Context context;

    public PixelAdapter(Context context, ArrayList<PixelModel> pixelList) {
        this.context = context;
        this.pixelList = pixelList;
    }

    @Override
    public int getCount() {
        return (pixelList.size());
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the PixelModel at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        final ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a fresh one is inflated and its
        // views are cached in the tag. Otherwise the cached holder is reused without new
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_pixel, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_pixel = convertView.findViewById(R.id.iv_pixel);
            viewHolder.ll_effect1 = convertView.findViewById(R.id.ll_effect1);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (selectedposition == position)
            viewHolder.ll_effect1.setBackgroundResource(R.drawable.border_1);
        else
            viewHolder.ll_effect1.setBackgroundResource(R.drawable.border_2);

        viewHolder.iv_pixel.setImageResource(pixelList.get(position).getPixelThumb());
        System.gc();

        return convertView;
    }

    /**
     * Stores the index and returns it; the list must be redrawn for the border to change.
     */
    public int selectedPosition(int position){
        return selectedposition=position;
    }

    private class ViewHolder {
        public ImageView iv_pixel;
        public FrameLayout ll_effect1;
    }
}
