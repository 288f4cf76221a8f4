package app.screens;

import android.os.Handler;

import com.tl.touchongirl.fourth.Activty_Loader;

// Advances the ad carousel every tick; near the end the list is doubled so scrolling goes on.
public class CarouselScrollTask implements Runnable {
    public final Handler handler;
    public final Activty_Loader loader;

    public CarouselScrollTask(Activty_Loader loader, Handler handler) {
        this.loader = loader;
        this.handler = handler;

    }

    @Override
    public void run() {
        // Post-increment: scrolls to the current index, then advances it.
        loader.adRecycler.smoothScrollToPosition(loader.selectedIndex++);

        // Triggers one before the last item: with 4 items, at index 3 the list doubles to 8.
        if (loader.selectedIndex == (loader.carouselAdapter.getItemCount() - 1)) {
            loader.adItems.addAll(loader.adItems);
            loader.carouselAdapter.notifyDataSetChanged();
        }
        // Posts itself again every 500 ms on the same handler.
        this.handler.postDelayed(this, 500L);
    }
}
