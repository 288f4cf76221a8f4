/*
 * Feeds Activity_Menu's category RecyclerView from a list of MenuItem. onCreateViewHolder inflates
 * a history_item row, and MenuViewHolder looks up its name and icon views once. onBindViewHolder
 * then fills those views for a position and sets a click handler that starts Activity_FirstMenu.
 * The list is held by reference, so the activity's changes show only after it notifies the
 * adapter.
 */
package app.screens;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tl.touchongirl.fourth.Activity_FirstMenu;
import com.tl.touchongirl.fourth.Activity_Menu;
import com.tl.touchongirl.fourth.R;

import java.util.ArrayList;

/**
 * Category grid adapter: each cell shows a name and a thumbnail, and a tap opens that category's
 * images with its id as "catid" and the cell's position as "pos".
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public final Activity_Menu activity;
    public final ArrayList<MenuItem> items;

    public MenuAdapter(Activity_Menu activity, ArrayList<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which attaches the row itself.
        return new MenuViewHolder(LayoutInflater.from(activity).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, final int position) {
        final MenuItem item = items.get(position);
        holder.name.setText(item.categoryName);
        // Picasso loads thumbUrl in the background into the recycled thumbnail view; the null
        // callback means a failed load is not reported.
        Picasso.with(activity).load(item.thumbUrl).into(holder.thumb, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the parameter captured when this cell was bound. For the second
                // cell, City, pos is 1 and catid is "2", as GameTest checks.
                Intent intent = new Intent(activity, Activity_FirstMenu.class);
                intent.putExtra("catid", item.categoryId);
                intent.putExtra("pos", position);
                activity.startActivity(intent);
            }
        });
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView thumb;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            thumb = itemView.findViewById(R.id.icon);
        }
    }
}
