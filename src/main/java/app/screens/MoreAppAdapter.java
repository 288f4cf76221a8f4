/*
 * Feeds a ListView from parallel lists that share an index. appNames gives the row count and text,
 * icons the icon file name and appLinks the tap target. icons and appLinks must be at least as
 * long as appNames, because getView indexes all of them at the same position.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tl.touchongirl.fourth.MoreAppActivity;
import com.tl.touchongirl.fourth.R;

import java.util.List;

/**
 * List adapter for the more-apps rows: each shows an app's name and icon, and a tap opens its link.
 */
public class MoreAppAdapter extends BaseAdapter {

    public List<String> appIds;
    public List<String> appNames;
    public List<String> appLinks;
    public List<String> icons;
    public Context context;

    public MoreAppAdapter(List<String> appIds, List<String> appNames, List<String> appLinks, List<String> icons, Context context) {
        this.appIds = appIds;
        this.appNames = appNames;
        this.appLinks = appLinks;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public int getCount() {
        return appNames.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the name string itself, not an app object.
        return appNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ListView hands back old rows as convertView. The text, icon and click listener are
        // therefore all overwritten on every call, so a recycled row never keeps another app's
        // data.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        ((TextView) row.findViewById(R.id.name)).setText(appNames.get(position));
        // The icon URL is the APP_IMAGE of the last more-apps response plus the icon name.
        Glide.with(context).load(MoreAppActivity.appImageUrl + icons.get(position))
                .placeholder(R.drawable.logo).into((ImageView) row.findViewById(R.id.icon));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link with ACTION_VIEW; in HomeTest a tap on the second row opens Color
                // Run's link.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLinks.get(position))));
            }
        });
        return row;
    }
}
