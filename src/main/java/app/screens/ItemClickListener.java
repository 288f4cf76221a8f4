/*
 * Click handler for one image cell: it starts Activity_FirstMenuImg with the item's image name,
 * its lock status and the cell position as extras, using the adapter's context.
 */
package app.screens;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tl.touchongirl.fourth.Activity_FirstMenuImg;

public class ItemClickListener implements View.OnClickListener {
    public final int position;

    public final ImageAdapter adapter;

    public ItemClickListener(ImageAdapter imageAdapter, int position) {
        adapter = imageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Activity_FirstMenuImg.class);
        // The list is read at click time, so the extras reflect whatever item sits at the stored
        // index now.
        intent.putExtra("categoryimg", adapter.items.get(position).imageName);
        intent.putExtra("ImageStatus", adapter.items.get(position).imageStatus);
        Log.e("pos1", position + "123");
        intent.putExtra("visible", position);
        adapter.context.startActivity(intent);
    }
}
