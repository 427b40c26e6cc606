/*
 * Shows a list of rows built from two parallel arrays, image resource IDs and description strings,
 * one row per index. The row count comes from the image array alone, so the description array
 * needs at least as many entries, or binding throws and the exception is caught and printed.
 * Pictures are decoded at a power-of-two sample size, so the bitmap's shorter side stays near 256
 * pixels instead of full resolution.
 */
package com.welvirix.bmicalculator.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvirix.bmicalculator.R;
import com.welvirix.bmicalculator.common.Constants;

public class BulletListAdapter extends RecyclerView.Adapter<BulletListAdapter.MyViewHolder> {

    Context context;
    private LayoutInflater inflater = null;
    private int[] resImages;
    private String[] resDesc;

    public BulletListAdapter(Context context, int[] resImages, String[] resDesc) {
        this.context = context;
        this.resImages = resImages;
        this.resDesc = resDesc;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView descText;
        ImageView picImageView;

        public MyViewHolder(View view) {
            super(view);
            picImageView = view.findViewById(R.id.picImageView);
            descText = view.findViewById(R.id.descText);
        }
    }

    @Override
    public BulletListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_unordered, parent, false);

        return new BulletListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BulletListAdapter.MyViewHolder holder, final int position) {
        try {
            // An entry equal to UNDEFINE means the row has no picture, so the image view is
            // removed from the layout; a recycled row with a picture shows it again.
            if (resImages[position] == Constants.UNDEFINE) holder.picImageView.setVisibility(View.GONE);
            else {
                holder.picImageView.setVisibility(View.VISIBLE);
                holder.picImageView.setImageBitmap(decodeImage(position));
            }
            // Text is set after the image, so an out-of-range description index leaves the new
            // picture showing beside the row's previous text.
            holder.descText.setText(resDesc[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return resImages.length;
    }

    private Bitmap decodeImage(int item) {
        //Decode image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resImages[item], options);

        int REQUIRED_SIZE = 256;
        int scale = 1;

        // Scale doubles while halving once more would keep both sides at least 256; for a 1024x768
        // image, scale 2 gives 512x384, and halving again would make the height 192, so the loop
        // stops at 2.
        while (options.outWidth / scale / 2 >= REQUIRED_SIZE &&
                options.outHeight / scale / 2 >= REQUIRED_SIZE) {
            scale *= 2;
        }
        //Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // The second pass decodes real pixels, keeping one pixel out of every scale in each
        // direction.
        o2.inSampleSize = scale;
        return BitmapFactory.decodeResource(context.getResources(), resImages[item], o2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
