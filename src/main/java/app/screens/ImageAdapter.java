/*
 * Binds each CategoryItem to a row_adapter cell. Picasso loads the product image by name from a
 * fixed products path, and a lock overlay is shown or hidden from imageStatus. A click opens
 * Activity_FirstMenuImg through an ItemClickListener that carries this adapter and the position.
 */
package app.screens;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tl.touchongirl.fourth.R;

import java.util.ArrayList;

/**
 * Grid adapter for category images. The category position is only logged.
 */
public class ImageAdapter extends RecyclerView.Adapter {

    /**
     * ItemClickListener starts the next activity with this context; a context that is not an
     * Activity needs FLAG_ACTIVITY_NEW_TASK for that.
     */
    public Context context;
    public ArrayList<CategoryItem> items;
    public int categoryPosition;

    public ImageAdapter(Context context, ArrayList<CategoryItem> items, int categoryPosition) {
        this.context = context;
        this.items = items;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        Log.e("TAG", "onBindViewHolder:---- " + items.get(position).imageName + categoryPosition);

        // No callback is passed, so load failures are not reported back to this adapter.
        Picasso.with(context).load("http://203.0.113.10/touch_on_girls/images/products/" + items.get(position).imageName).into(viewHolder.image, null);

        // Status "0" makes the lock overlay visible; any other status hides it on a recycled holder.
        if (items.get(position).imageStatus.equals("0")) {
            Log.e("TAG", "onBindViewHolder:-=-=-= " + items.get(position).imageStatus);
            viewHolder.lockLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lockLayout.setVisibility(View.GONE);
        }


        // A new listener is made on each bind and captures the bind-time position; it points at
        // the wrong item if the list changes without a rebind.
        viewHolder.image.setOnClickListener(new ItemClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_adapter, parent, false);
        return new ImageViewHolder(v);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout lockLayout;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imgpic);
            ImageView imgLock = itemView.findViewById(R.id.imglock);
            LinearLayout llblkScreen = itemView.findViewById(R.id.llblck);
            // relblck is the overlay that onBindViewHolder toggles for each bind.
            lockLayout = itemView.findViewById(R.id.relblck);
        }
    }
}
