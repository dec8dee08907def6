/*
 * Checks Menu's game list through its adapter: the row order and kinds, the grid and its
 * placement, and the first-run defaults in shared preferences. It also covers the favourite star,
 * the favourites view, the category filters and updateList. Rows are bound one at a time through
 * App.row, and each test reads names, backgrounds and stored keys, so it sees the list both as
 * drawn and as saved.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuListTest {
    /**
     * This is the full list in order, with its four Sponsor Ads rows; a second tap on the
     * favourites button returns to it.
     */
    static final String ALL = "Hex Blitz, match boom, 1010 animals, Jelly Jump, chess classic, NINE MEN'S, "
            + "Jelly Match, Sponsor Ads, Sokoban, parity, Square Stacker, Jelly Puzzle, Get10, Animals Crush, "
            + "4 in a Row, Egg pie, Sponsor Ads, Tic Tac Toe, memory, Break Lock, Sudoku, Hextris, Sponsor Ads, "
            + "lines, Let's Park!, Professor, Color pop, Break Out, plumber, checkers, Sponsor Ads, electrio, "
            + "solitaire, jigsaw puzzle";

    /**
     * Rows are told apart by which views show: the ad template for sponsor rows, the star for
     * games, and neither for store rows.
     */
    private static String kind(ListAdapter.MyViewHolder row) {
        if (row.my_template.getVisibility() == View.VISIBLE) return "a";
        return row.img_favorate.getVisibility() == View.VISIBLE ? "g" : "s";
    }

    @Test
    public void listsGamesSponsorAndStoreRowsInOneColumn() {
        Menu menu = App.menu();
        assertEquals(ALL, App.names(menu));
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < App.rows(menu); i++) kinds.append(kind(App.row(menu, i)));
        // The list has 34 rows: g is a game, s a store row and a a sponsor row. Store rows sit at
        // 3 and 11, and sponsor rows at 7, 16, 22 and 30.
        assertEquals("gggsggga" + "gggsgggga" + "ggggga" + "ggggggga" + "ggg", kinds.toString());
        assertEquals(R.drawable.game233, App.bg(App.row(menu, 0).img_game));
        assertEquals(R.drawable.jelly_jump, App.bg(App.row(menu, 3).img_game));

        RecyclerView list = menu.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) list.getLayoutManager();
        assertEquals(1, grid.getSpanCount());
        assertEquals(StaggeredGridLayoutManager.VERTICAL, grid.getOrientation());
        // Placement comes from the screen size, for example a height of 800 gives a 560-pixel list
        // with its top at y=176.
        assertEquals(menu.h * 70 / 100, list.getLayoutParams().height);
        assertEquals(menu.h * 22 / 100, list.getY(), 0);
        assertEquals(menu.w * 85 / 1000, menu.txt_name.getTextSize(), 0);

        // On first run, fav1 to fav210 and the named keys are stored as 0, while position and all
        // read 1.
        for (int id = 1; id <= 210; id++) {
            assertTrue("fav" + id, sp.sp_exits(menu, "fav" + id));
            assertEquals(0, App.key("fav" + id));
        }
        for (String zero : new String[]{"ads", "lock", "arcade", "puzzle", "sport", "strategy", "show_ads", "fr"}) {
            assertEquals(zero, 0, App.key(zero));
        }
        assertEquals(1, App.key("position"));
        assertEquals(1, App.key("all"));
    }

    @Test
    public void starTogglesIconItemAndKey() {
        Menu menu = App.menu();
        // Row 0, Hex Blitz, stores its star under fav156, so the key comes from the item id and
        // not from the row.
        ListAdapter.MyViewHolder row = App.row(menu, 0);
        assertEquals(R.drawable.setare_off, App.bg(row.img_favorate));
        row.img_favorate.performClick();
        assertEquals(R.drawable.setare_on, App.bg(row.img_favorate));
        assertEquals(1, App.key("fav156"));
        // Binding the row anew still shows the star, so the Item itself was updated, not just the
        // view.
        assertEquals("the item keeps the star", R.drawable.setare_on, App.bg(App.row(menu, 0).img_favorate));
        row.img_favorate.performClick();
        assertEquals(R.drawable.setare_off, App.bg(row.img_favorate));
        assertEquals(0, App.key("fav156"));
        assertEquals(R.drawable.setare_off, App.bg(App.row(menu, 0).img_favorate));
    }

    @Test
    public void favouritesViewListsOnlyStarredGames() {
        Menu menu = App.menu();
        View fav = menu.findViewById(R.id.click_fav);
        fav.performClick();
        // With nothing starred, the favourites view is empty; the button's own icon switches
        // between setare_on and setare.
        assertEquals("no stars: empty", 0, App.rows(menu));
        assertEquals(R.drawable.setare_on, App.bg(fav));
        fav.performClick();
        assertEquals(ALL, App.names(menu));
        assertEquals(R.drawable.setare, App.bg(fav));

        // Starring row 4 before row 0 still lists them in full-list order.
        App.row(menu, 4).img_favorate.performClick();
        App.row(menu, 0).img_favorate.performClick();
        fav.performClick();
        assertEquals("Hex Blitz, chess classic", App.names(menu));
        assertEquals(R.drawable.setare_on, App.bg(App.row(menu, 1).img_favorate));
        fav.performClick();
        assertEquals(ALL, App.names(menu));
    }

    @Test
    public void categoryKeysFilterBothLists() {
        Menu menu = App.menu();
        App.row(menu, 0).img_favorate.performClick();
        App.row(menu, 4).img_favorate.performClick();
        // With the puzzle key on, the favourites view keeps only chess classic. The full list
        // keeps its puzzle games, its store rows Jelly Jump and Jelly Puzzle, and all four sponsor
        // rows. With sport on as well, the favourites view is empty.
        sp.spAdd_int(menu, "puzzle", 1);
        View fav = menu.findViewById(R.id.click_fav);
        fav.performClick();
        assertEquals("chess classic", App.names(menu));
        fav.performClick();
        assertEquals("Jelly Jump, chess classic, Sponsor Ads, Jelly Puzzle, Sponsor Ads, Sponsor Ads, "
                + "Let's Park!, Color pop, Break Out, Sponsor Ads", App.names(menu));
        sp.spAdd_int(menu, "sport", 1);
        fav.performClick();
        assertEquals("", App.names(menu));
    }

    @Test
    public void firstRunKeysAreWrittenOnlyWhenFav1IsMissing() {
        // Because fav1 is present, first run counts as over: fav5 keeps its 1, fav6 and ads are
        // not written, and position still reads 1.
        sp.spAdd_int(App.cx(), "fav1", 0);
        sp.spAdd_int(App.cx(), "fav5", 1);
        Menu menu = App.menu();
        assertEquals("kept", 1, App.key("fav5"));
        assertFalse(sp.sp_exits(menu, "fav6"));
        assertFalse(sp.sp_exits(menu, "ads"));
        assertTrue("lock is checked on its own", sp.sp_exits(menu, "lock"));
        assertEquals(1, App.key("position"));
    }

    @Test
    public void starIsStoredOnlyForIds1To230() {
        Menu menu = App.menu();
        // Ids 230 and 231 sit at the edge of the stored range: both icons toggle, yet only fav230
        // is written.
        App.adapter(menu).updateList(new ArrayList<>(Arrays.asList(
                new Item(230, R.drawable.game2, 0, "online", "puzzle", "last", "port", ""),
                new Item(231, R.drawable.game2, 0, "online", "puzzle", "beyond", "port", ""))));
        for (int i = 0; i < 2; i++) {
            ListAdapter.MyViewHolder row = App.row(menu, i);
            row.img_favorate.performClick();
            assertEquals(R.drawable.setare_on, App.bg(row.img_favorate));
        }
        assertEquals(1, App.key("fav230"));
        assertFalse(sp.sp_exits(menu, "fav231"));
    }

    @Test
    public void clearingAStarDropsTheRowOnlyWhenPositionIs4() {
        Menu menu = App.menu();
        App.row(menu, 0).img_favorate.performClick();
        App.row(menu, 4).img_favorate.performClick();
        menu.findViewById(R.id.click_fav).performClick();
        // In the favourites view, row 1 is chess classic (fav148); with position 1, clearing its
        // star keeps both rows.
        App.row(menu, 1).img_favorate.performClick();
        assertEquals(2, App.rows(menu));
        assertEquals(0, App.key("fav148"));

        sp.spAdd_int(menu, "position", 4);
        // With position 4, clearing Hex Blitz's star drops its row, and fav156 returns to 0.
        App.row(menu, 0).img_favorate.performClick();
        assertEquals("chess classic", App.names(menu));
        assertEquals(0, App.key("fav156"));
    }

    @Test
    public void updateListShowsTheNewList() {
        Menu menu = App.menu();
        // The list is replaced wholesale, and the new item's fav of 1 is drawn as a set star.
        App.adapter(menu).updateList(new ArrayList<>(Arrays.asList(
                new Item(36, R.drawable.game2, 1, "online", "puzzle", "parity", "port", ""))));
        assertEquals("parity", App.names(menu));
        assertEquals(R.drawable.setare_on, App.bg(App.row(menu, 0).img_favorate));
    }
}
