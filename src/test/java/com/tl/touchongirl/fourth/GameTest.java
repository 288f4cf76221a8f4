/*
 * Robolectric tests of the category grid and the tap game, run against the Backend server.
 * beachGrid walks from the launcher through home and the categories to the Beach images intent.
 * cells waits for its three cells, locked reads a cell's lock overlay, and clear taps a cover as
 * many times as its counter shows. Each test uses its own device id, so saved work in the backend
 * cannot leak between tests.
 */
package com.tl.touchongirl.fourth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** Home, Start, the categories, and a tap on the first: the Beach images. */
    private static Intent beachGrid(String androidId) throws Exception {
        // Host.tap opens each started activity, so the chain goes loader, then home through
        // nextBtn, then the menu through li_start.
        Activity_Menu menu = (Activity_Menu) Host.tap(Host.tap(Host.startApp(androidId), R.id.nextBtn), R.id.li_start);
        // Two children, one per backend category, Beach and City.
        Host.waitFor(() -> menu.menuList.getChildCount() == 2);
        menu.menuList.getChildAt(0).performClick();
        // Returns the intent without opening it, so a caller can use Host.open or keep an
        // ActivityController.
        return Host.next();
    }

    private static RecyclerView cells(Activity_FirstMenu grid) throws InterruptedException {
        // Beach has three images in the backend, so three cells.
        Host.waitFor(() -> grid.recyclerView.getChildCount() == 3);
        return grid.recyclerView;
    }

    private static boolean locked(RecyclerView cells, int position) {
        // A cell counts as locked while its relblck overlay is visible.
        return cells.getChildAt(position).findViewById(R.id.relblck).getVisibility() == View.VISIBLE;
    }

    private static void clear(View cover, TextView label) {
        // The counter is read once. Each tap is expected to lower it by one, so after that many
        // taps the cover is gone; with "3", three taps clear it.
        for (int taps = Integer.parseInt(label.getText().toString()); taps > 0; taps--) {
            cover.performClick();
        }
    }

    @Test
    public void categoriesOpenTheirImagesLockedAndATapOpensTheGame() throws Exception {
        Activity_Menu menu = (Activity_Menu) Host.tap(Host.tap(Host.startApp("device-grid"), R.id.nextBtn), R.id.li_start);
        Host.waitFor(() -> menu.menuList.getChildCount() == 2);
        // The menu grid is laid out in two columns.
        assertEquals(2, ((GridLayoutManager) menu.menuList.getLayoutManager()).getSpanCount());
        assertEquals("City", ((TextView) menu.menuList.getChildAt(1).findViewById(R.id.name)).getText().toString());
        menu.menuList.getChildAt(1).performClick();
        Intent city = Host.next();
        // catid is the category id as a string, while pos is an int extra, the tapped cell's
        // position.
        assertEquals("2", city.getStringExtra("catid"));
        assertEquals(1, city.getIntExtra("pos", -1));

        Activity_FirstMenu grid = (Activity_FirstMenu) Host.open(beachGrid("device-grid"));
        RecyclerView cells = cells(grid);
        // A fresh device has nothing saved, so every image comes back with status "0" and its cell
        // shows locked.
        assertTrue(locked(cells, 0) && locked(cells, 2));
        cells.getChildAt(2).findViewById(R.id.imgpic).performClick();
        Intent game = Host.next();
        assertEquals(Activity_FirstMenuImg.class.getName(), game.getComponent().getClassName());
        // The game receives the image file name and its status unchanged as extras.
        assertEquals("beach_3.jpg", game.getStringExtra("categoryimg"));
        assertEquals("0", game.getStringExtra("ImageStatus"));
    }

    @Test
    public void aCoverCountsDownAndItsLastTapClearsItsPiece() throws Exception {
        Activity_FirstMenu grid = (Activity_FirstMenu) Host.open(beachGrid("device-taps"));
        cells(grid).getChildAt(0).findViewById(R.id.imgpic).performClick();
        Activity_FirstMenuImg game = (Activity_FirstMenuImg) Host.open();

        int target = game.firstTarget;
        // The first cover's tap count lies between 1 and 14, and its counter starts by showing it.
        assertTrue(target >= 1 && target <= 14);
        assertEquals(String.valueOf(target), game.counterOne.getText().toString());
        // target minus one taps leave the counter at "1" with the piece still shown; with a target
        // of 5, four taps bring it to "1".
        for (int tap = 1; tap < target; tap++) {
            game.containerOne.performClick();
        }
        assertEquals("1", game.counterOne.getText().toString());
        assertEquals(View.VISIBLE, game.pieceImageOne.getVisibility());
        // Only this last tap hides the cover and its piece and sets doneOne.
        game.containerOne.performClick();
        assertEquals(View.INVISIBLE, game.containerOne.getVisibility());
        assertEquals(View.INVISIBLE, game.pieceImageOne.getVisibility());
        assertTrue(game.doneOne);
    }

    @Test
    public void everyEighthTapShowsAnInterstitial() throws Exception {
        // Built straight from an intent, so no backend call or grid is involved and only the
        // game's own tap logic runs.
        Activity_FirstMenuImg game = Robolectric.buildActivity(Activity_FirstMenuImg.class,
                new Intent().putExtra("categoryimg", "beach_1.jpg").putExtra("ImageStatus", "0")).setup().get();
        // A target of 17 keeps the second cover from clearing within these 16 taps, so every tap
        // still counts.
        game.secondTarget = 17;
        for (int tap = 1; tap <= 16; tap++) {
            game.containerTwo.performClick();
            // tap / 8 is 0 for taps 1 to 7, 1 for taps 8 to 15 and 2 at tap 16, so exactly one
            // StartAppAd log line is expected per eighth tap.
            assertEquals(tap / 8, ShadowLog.getLogsForTag("StartAppAd").size());
        }
    }

    @Test
    public void aSavedImageShowsUncovered() throws Exception {
        Activity_FirstMenuImg game = Robolectric.buildActivity(Activity_FirstMenuImg.class,
                new Intent().putExtra("categoryimg", "beach_1.jpg").putExtra("ImageStatus", "1")).setup().get();
        // With status "1" the covers and pieces start GONE, not just INVISIBLE as after clearing
        // them by taps.
        assertEquals(View.GONE, game.containerOne.getVisibility());
        assertEquals(View.GONE, game.pieceImageThree.getVisibility());
    }

    @Test
    public void backAfterAllThreeCoversSavesAndTheGridShowsTheImageUnlocked() throws Exception {
        // The controller is kept so that the same grid can be paused and brought back after the
        // game returns.
        ActivityController<Activity_FirstMenu> controller = Robolectric.buildActivity(Activity_FirstMenu.class, beachGrid("device-save")).setup();
        cells(controller.get()).getChildAt(1).findViewById(R.id.imgpic).performClick();
        Activity_FirstMenuImg game = (Activity_FirstMenuImg) Host.open();
        clear(game.containerOne, game.counterOne);
        clear(game.containerTwo, game.counterTwo);
        clear(game.containerThree, game.counterThree);

        // Back after all three covers are cleared should finish with isview true and save
        // beach_2.jpg, the second cell's image.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertTrue(shadowOf(game).getResultIntent().getBooleanExtra("isview", false));
        // The save arrives asynchronously, so the test waits for the backend to record it.
        Host.waitFor(() -> Backend.hasSaved("device-save", "beach_2.jpg"));

        // After stop and restart the grid is expected to show fresh statuses: cell 1 is now
        // unlocked and cell 0 is still locked.
        controller.pause().stop().restart().resume();
        RecyclerView cells = controller.get().recyclerView;
        Host.waitFor(() -> cells.getChildCount() == 3 && !locked(cells, 1) && locked(cells, 0));

        // A scroll hands the locked cell's holder on to the unlocked image.
        controller.get().categoryAdapter.bindViewHolder(cells.getChildViewHolder(cells.getChildAt(0)), 1);
        // This holds only if binding an unlocked image actively hides the overlay, rather than
        // leaving what the holder showed before.
        assertFalse(locked(cells, 0));
    }

    @Test
    public void backBeforeAllCoversOrTheBackArrowSavesNothing() throws Exception {
        Activity_FirstMenu grid = (Activity_FirstMenu) Host.open(beachGrid("device-early"));
        cells(grid).getChildAt(0).findViewById(R.id.imgpic).performClick();
        Activity_FirstMenuImg game = (Activity_FirstMenuImg) Host.open();
        clear(game.containerOne, game.counterOne);
        clear(game.containerTwo, game.counterTwo);
        game.onBackPressed();
        // With a default of true, the assertion passes only if isview is present and false, not
        // merely missing.
        assertFalse(shadowOf(game).getResultIntent().getBooleanExtra("isview", true));

        // The same grid, with its cell 0 still locked, opens the game a second time.
        cells(grid).getChildAt(0).findViewById(R.id.imgpic).performClick();
        game = (Activity_FirstMenuImg) Host.open();
        clear(game.containerOne, game.counterOne);
        clear(game.containerTwo, game.counterTwo);
        clear(game.containerThree, game.counterThree);
        // The back arrow finishes even with every cover cleared, and the later check shows that it
        // saves nothing.
        game.backImage.performClick();
        assertTrue(game.isFinishing());

        // A missing save cannot be waited for, so a fixed pause gives any late request time to
        // reach the backend.
        Thread.sleep(500);
        assertFalse(Backend.hasSaved("device-early", "beach_1.jpg"));
    }
}
