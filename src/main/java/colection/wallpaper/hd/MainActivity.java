/*
 * Runs the launcher screen: it starts the update check, then shows the categories from lists()
 * followed by Favorites and Offline. Picking an entry does one of three things. Offline starts the
 * offline gallery. Favorites fills the grid from the database. Any other entry builds one tab
 * button per list address and clicks the first. Each tab click runs a LoadListTask, which fetches
 * and parses the XML through readList off the main thread and passes the items to show(). open()
 * swaps the category list for the tabs and grid, onBackPressed() swaps them back, and
 * Global.bgType is left holding the last category opened.
 */
package colection.wallpaper.hd;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.json.UpdateClass;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import valmeria.com.blogradio.adapter.AdpterListView;
import valmeria.com.blogradio.adapter.AdpterListViewTable;
import valmeria.com.blogradio.data.DatabaseHandlerBlogRadio;
import valmeria.com.blogradio.model.ModelBlogRadio;

/**
 * Launcher screen: checks the updates site, then lists the categories of Global, the favourites
 * and the offline gallery. A category shows its XML lists as tabs over a grid of thumbnails.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The two entries appended after the categories; open() compares the picked name against them
     * before treating it as a category.
     */
    static final String FAVORITES = "Favorites", OFFLINE = "Offline";
    /**
     * Tab labels taken by index alongside the addresses: a three-address category uses TABS, and
     * the two-address people category uses PEOPLE_TABS.
     */
    private static final String[] TABS = {"new", "down", "fav"}, PEOPLE_TABS = {"man", "woman"};

    private ListView categories;
    private LinearLayout tabs;
    private RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        categories = (ListView) findViewById(R.id.categories);
        tabs = (LinearLayout) findViewById(R.id.tabs);
        grid = (RecyclerView) findViewById(R.id.grid);

        // Started before the list is built; MainActivityTest waits after launch for the ad
        // settings this check saves.
        new UpdateClass(this).handleUpdates();

        // The LinkedHashMap keeps insertion order, so the 18 categories come first and Favorites
        // and Offline land at positions 18 and 19, 20 rows in all.
        final ArrayList<String> names = new ArrayList<>(lists().keySet());
        names.add(FAVORITES);
        names.add(OFFLINE);
        categories.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The captured list is the one the adapter shows, so the clicked position maps
                // straight to its name.
                open(names.get(position));
            }
        });
    }

    /**
     * The XML list addresses of each category, in the order of its tabs.
     */
    static Map<String, String[]> lists() {
        // A fresh map and fresh arrays on every call; each array's order is the order of the tab
        // buttons open() builds.
        Map<String, String[]> lists = new LinkedHashMap<>();
        lists.put("nature", new String[]{Global.Nature_Xml_Url, Global.NatureDown_Xml_Url, Global.NatureFav_Xml_Url});
        lists.put("car", new String[]{Global.Car_Xml_Url, Global.CarDown_Xml_Url, Global.CarFav_Xml_Url});
        lists.put("abstract", new String[]{Global.Abstract_Xml_Url, Global.AbstractDown_Xml_Url, Global.AbstractFav_Xml_Url});
        lists.put("animal", new String[]{Global.Animal_Xml_Url, Global.AnimalDown_Xml_Url, Global.AnimalFav_Xml_Url});
        lists.put("anime", new String[]{Global.Anime_Xml_Url, Global.AnimeDown_Xml_Url, Global.AnimeFav_Xml_Url});
        lists.put("dark", new String[]{Global.Dark_Xml_Url, Global.DarkDown_Xml_Url, Global.DarkFav_Xml_Url});
        lists.put("flower", new String[]{Global.Flower_Xml_Url, Global.FlowerDown_Xml_Url, Global.FlowerFav_Xml_Url});
        lists.put("food", new String[]{Global.Food_Xml_Url, Global.FoodDown_Xml_Url, Global.FoodFav_Xml_Url});
        lists.put("galaxy", new String[]{Global.Galaxy_Xml_Url, Global.GalaxyDown_Xml_Url, Global.GalaxyFav_Xml_Url});
        lists.put("game", new String[]{Global.Game_Xml_Url, Global.GameDown_Xml_Url, Global.GameFav_Xml_Url});
        lists.put("jesus", new String[]{Global.Jesus_Xml_Url, Global.JesusDown_Xml_Url, Global.JesusFav_Xml_Url});
        lists.put("love", new String[]{Global.Love_Xml_Url, Global.LoveDown_Xml_Url, Global.LoveFav_Xml_Url});
        lists.put("macro", new String[]{Global.Macro_Xml_Url, Global.MacroDown_Xml_Url, Global.MacroFav_Xml_Url});
        lists.put("other", new String[]{Global.Other_Xml_Url, Global.OtherDown_Xml_Url, Global.OtherFav_Xml_Url});
        // Only two addresses here, which is what makes open() label its tabs man and woman instead
        // of new, down and fav.
        lists.put("people", new String[]{Global.PeopleMan_Xml_Url, Global.PeopleWoman_Xml_Url});
        lists.put("hottrends", new String[]{Global.Hottrends_Xml_Url, Global.HottrendsDown_Xml_Url, Global.HottrendsFav_Xml_Url});
        lists.put("tablet", new String[]{Global.Tablet_Xml_Url, Global.TabletDown_Xml_Url, Global.TabletFav_Xml_Url});
        lists.put("vector", new String[]{Global.Vector_Xml_Url, Global.VectorDown_Xml_Url, Global.VectorFav_Xml_Url});
        return lists;
    }

    private void open(final String name) {
        // Offline leaves this screen untouched, so the categories are still showing when the
        // gallery returns.
        if (OFFLINE.equals(name)) {
            startActivity(new Intent(this, FullscreenOfflineActivity.class));
            return;
        }
        categories.setVisibility(View.GONE);
        grid.setVisibility(View.VISIBLE);
        // Clears the previous category's buttons before new ones are added, including when
        // Favorites then hides the strip.
        tabs.removeAllViews();
        if (FAVORITES.equals(name)) {
            tabs.setVisibility(View.GONE);
            // Reads every saved row on the spot and shows them in three columns with no tabs;
            // Global.bgType is not changed for favourites.
            show(new ArrayList<>(new DatabaseHandlerBlogRadio(this).getAllBlogAudio()), false);
            return;
        }
        Global.bgType = name;
        tabs.setVisibility(View.VISIBLE);
        String[] urls = lists().get(name);
        for (int i = 0; i < urls.length; i++) {
            // Per-iteration finals give each listener its own label and address; for people, i = 1
            // yields the label woman with the PeopleWoman address.
            final String tabView = (urls.length == 2 ? PEOPLE_TABS : TABS)[i], url = urls[i];
            Button tab = new Button(this);
            tab.setText(tabView);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new task for every click, since one AsyncTask instance can run only once.
                    new LoadListTask(name, tabView).execute(url);
                }
            });
            // Width 0 with weight 1 splits the row equally among the buttons.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Loads the first list straight away; every array in lists() has at least two addresses,
        // so child 0 exists.
        tabs.getChildAt(0).performClick();
    }

    private void show(ArrayList<ModelBlogRadio> items, boolean table) {
        // Table lists get two columns and the table adapter; all others get three columns.
        grid.setLayoutManager(new GridLayoutManager(this, table ? 2 : 3));
        grid.setAdapter(table ? new AdpterListViewTable(this, items) : new AdpterListView(this, items));
    }

    @Override
    public void onBackPressed() {
        // Back from a list goes to the categories; from the categories it leaves the app.
        if (categories.getVisibility() == View.VISIBLE) {
            // Categories showing means the top level, so the default back behaviour finishes the
            // activity.
            super.onBackPressed();
            return;
        }
        // Tabs are hidden here too, in case a category had shown them.
        tabs.setVisibility(View.GONE);
        grid.setVisibility(View.GONE);
        categories.setVisibility(View.VISIBLE);
    }

    /**
     * Reads a list file: a root element with one item element per wallpaper, whose children are
     * named as the favourites table's columns (id, thumbnail, imgview, type, liked).
     */
    static ArrayList<ModelBlogRadio> readList(InputStream in, String bgType, String tabView)
            throws XmlPullParserException, IOException {
        ArrayList<ModelBlogRadio> items = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        ModelBlogRadio item = null;
        // Walks every parse event to the end of the document, acting only on start tags.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Each item start tag adds a new model carrying the tab and category, and the fields
            // that follow fill that latest item.
            if (name.equals("item")) {
                item = new ModelBlogRadio(tabView, bgType, null, null, null, null, null);
                items.add(item);
            } else if (item != null) {
                // nextText() reads a text-only element and moves to its end tag; a child name
                // outside the switch is read and then dropped.
                String text = parser.nextText();
                switch (name) {
                    case "id": item.setId(text); break;
                    case "thumbnail": item.setThumnailImage(text); break;
                    case "imgview": item.setViewImage(text); break;
                    case "type": item.setTypeAudio(text); break;
                    case "liked": item.setImageLike(text); break;
                }
            }
        }
        return items;
    }

    /**
     * Fetches a list off the main thread; one that can't be fetched shows the no-internet dialog.
     */
    private class LoadListTask extends AsyncTask<String, Void, ArrayList<ModelBlogRadio>> {
        /**
         * bgType is the category name; it goes into each item and decides the table layout.
         */
        private final String bgType, tabView;

        LoadListTask(String bgType, String tabView) {
            this.bgType = bgType;
            this.tabView = tabView;
        }

        @Override
        protected ArrayList<ModelBlogRadio> doInBackground(String... urls) {
            // Only the first address is read, and try-with-resources closes the stream on both
            // success and failure.
            try (InputStream in = new URL(urls[0]).openStream()) {
                return readList(in, bgType, tabView);
            } catch (IOException | XmlPullParserException e) {
                Log.e("MainActivity", "No list at " + urls[0], e);
                // Null marks failure for onPostExecute; a list that parses with no items is not a
                // failure and shows an empty grid.
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<ModelBlogRadio> items) {
            // Runs on the main thread, so it can show the dialog or swap the adapter directly.
            if (items == null) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.internetErrorDlgTitle)
                        .setMessage(R.string.internetErrorDlgMessage)
                        .setNeutralButton(R.string.internetErrorDlgOkBtn, null)
                        .show();
            } else {
                // Only the tablet category gets the two-column table grid.
                show(items, "tablet".equals(bgType));
            }
        }
    }
}
