/*
 * RecyclerView adapter for the loader's ad carousel. Each row inflates history_item, shows the
 * AppItem name as selected text, and loads its iconUrl with Glide, center-cropped over the logo
 * placeholder. It holds the caller's list by reference, so callers that change it must call
 * notifyDataSetChanged, as CarouselScrollTask does after doubling it.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tl.touchongirl.fourth.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public Context context;
    public List<AppItem> items;

    public HistoryAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.HistoryViewHolder holder, int position) {
        AppItem model = items.get(position);

        holder.title.setText(model.name);
        Log.e("TAG=-=--==-=-", "onBindViewHolder: " + model.iconUrl);

        Glide.with(context).load(model.iconUrl).centerCrop().placeholder(R.drawable.logo).into(holder.icon);

    }

    @NonNull
    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(v);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.name);
            // setSelected(true) is what lets marquee scrolling run when the layout's TextView uses
            // marquee ellipsize.
            title.setSelected(true);
            icon = itemView.findViewById(R.id.icon);
            Button button = itemView.findViewById(R.id.button);
            CardView cardView = itemView.findViewById(R.id.cardview);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay tied to slots rather than to items if the
        // list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so RecyclerView does not reuse
        // a holder across positions; onCreateViewHolder ignores viewType and inflates the same
        // layout anyway.
        return position;
    }
}
