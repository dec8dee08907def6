/*
 * Runs the main menu screen of a game collection. It sizes its views from the screen's pixel
 * dimensions and fills a one-column RecyclerView with game entries built from hard-coded data and
 * flags kept through the sp preference helper. A star button switches between the full list and a
 * favourites-only list. An interstitial ad is preloaded and shown when the user comes back to this
 * screen, unless the stored "ads" flag is 1; buying the ad-removal product through the
 * BillingProcessor sets that flag. onCreate fixes the call order: views are looked up before they
 * are sized and wired, stored flags are seeded before the list is built, and the billing processor
 * is created last and released in onDestroy.
 */
package com.calnovan.cocogamebox;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the five bottom icons and as the billing callback handler, so
 * purchase results come back into this activity's methods.
 */
public class Menu extends AppCompatActivity implements View.OnClickListener, BillingProcessor.IBillingHandler {
    private RecyclerView myRecycler;
    /**
     * w and h hold the screen size in pixels from fixedsize and are reused by di_setting. all is 0
     * while the full list is shown and 1 while only favourites are shown; it is separate from the
     * "all" preference key.
     */
    public int w, h, all = 0;
    private InterstitialAd mInterstitialAd;
    StaggeredGridLayoutManager layoutManager;
    /**
     * True for two seconds after the first back press; a second press inside that window really
     * leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Backing list handed to ListAdapter; both prepareData methods clear it and refill it in
     * place.
     */
    private List<Item> gameList = new ArrayList<>();
    private ListAdapter mAdapter;
    private ImageView click_share, click_setting, click_instagram, click_fav, click_googleplay;
    private RelativeLayout btn_sponsor;
    public TextView txt_name;
    public static String ore = "", link_game = "", type = "";
    /**
     * onResume only shows an ad when click is 1, and this class only ever writes 0 to it, so the
     * value that triggers an ad has to arrive from outside this class between resumes.
     */
    public static int menu, fr, click;
    ProgressDialog bar;
    /**
     * Set to true once the billing processor reports that it is initialised.
     */
    private boolean readyToPurchase = false;
    /**
     * 1 after the last interstitial load failed and 0 otherwise; onResume and onPause read it to
     * decide whether to request a fresh ad.
     */
    private int error_ads = 0;
    BillingProcessor bp;
    /**
     * Builds the screen in a fixed order and resets several stored flags on every creation. It
     * then starts loading the interstitial and creates the billing processor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        Design_screen.Design_screen(this);
        // Must run before fixedsize and setViewsListeners, which dereference the view fields that
        // define assigns.
        define();
        fixedsize();
        setViewsListeners();
        // Seeds the favourite and settings keys on first run, so the reads in prepareData_all find
        // stored values.
        data();
        // These writes run on every creation, after data(). As a result the "all" key is always 1
        // and every category key is always 0 when the list is first built, whatever data() or
        // earlier sessions stored.
        sp.spAdd_int(Menu.this, "position", 1);
        sp.spAdd_int(Menu.this, "all", 1);
        sp.spAdd_int(this, "arcade", 0);
        sp.spAdd_int(this, "adven", 0);
        sp.spAdd_int(this, "action", 0);
        sp.spAdd_int(this, "puzzle", 0);
        sp.spAdd_int(this, "racing", 0);
        sp.spAdd_int(this, "sport", 0);
        sp.spAdd_int(this, "strategy", 0);
        sp.spAdd_int(Menu.this, "show_ads", 0);
        sp.spAdd_int(Menu.this, "fr", 0);
        // With every category flag just set to 0, each gated entry passes its check, so the full
        // list is built. recycle() must follow, because it binds gameList to a new adapter.
        prepareData_all();
        recycle();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The listener tracks load failures in error_ads and requests the next ad after one is
        // dismissed, so an ad is usually ready on the next resume.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                error_ads = 0;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                error_ads = 1;
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Reloading only while "ads" is 0 means no further ads are fetched once the
                // ad-removal purchase has been recorded.
                if (sp.spRead_int(getBaseContext(), "ads") == 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });
        // First ad request; it is skipped entirely for users whose "ads" flag is already 1.
        if (sp.spRead_int(getBaseContext(), "ads") == 0) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        click = 0;
        // This only warns the user. The billing processor below is still created, and its errors
        // are reported through onBillingError.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            Toast.makeText(this, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_LONG).show();
        }
        bp = new BillingProcessor(this, getResources().getString(R.string.ras_key), this);
        bp.initialize();
    }

    /**
     * Looks up the views from R.layout.menu; every other method that touches these fields depends
     * on this having run first.
     */
    public void define() {
        btn_sponsor = findViewById(R.id.btn_sponsor);
        myRecycler = findViewById(R.id.recycler_view);
        click_share = findViewById(R.id.click_share);
        click_setting = findViewById(R.id.click_setting);
        click_instagram = findViewById(R.id.click_instagram);
        click_fav = findViewById(R.id.click_fav);
        click_googleplay = findViewById(R.id.click_googleplay);
        txt_name = findViewById(R.id.txt_name);

    }

    /**
     * Places the list and the five bottom icons with absolute pixel positions from integer
     * percentages of the screen size. For example, with w=1080 and h=1920 the list is 1080x1344 at
     * y=422. Each icon is 153 px square at y=1767, and the icons sit at x = 0, 239, 464, 687 and
     * 927. The title text is 91 px high.
     */
    public void fixedsize() {
        w = DisplayMetrics.get_w(Menu.this);
        h = DisplayMetrics.get_h(Menu.this);
        // Multiplying before dividing keeps precision in integer maths: 1920*70/100 is 1344,
        // whereas 1920/100*70 would give 1330.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h * 70 / 100);
        myRecycler.setLayoutParams(params);
        myRecycler.setX(0);
        myRecycler.setY(h * 22 / 100);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(h * 8 / 100, h * 8 / 100);
        click_share.setLayoutParams(params2);
        click_setting.setLayoutParams(params2);
        click_instagram.setLayoutParams(params2);
        click_fav.setLayoutParams(params2);
        click_googleplay.setLayoutParams(params2);
        click_share.setX(0);
        click_share.setY(h - h * 8 / 100);
        // The second icon sits one icon width plus 8% of the width in from the left. The fourth
        // icon mirrors that spacing from the right edge.
        click_setting.setX(w * 8 / 100 + h * 8 / 100);
        click_setting.setY(h - h * 8 / 100);
        // Centres the middle icon by subtracting half the icon size (h*4/100) from the screen's
        // midpoint.
        click_instagram.setX(w / 2 - h * 4 / 100);
        click_instagram.setY(h - h * 8 / 100);
        click_fav.setX(w - h * 16 / 100 - w * 8 / 100);
        click_fav.setY(h - h * 8 / 100);
        click_googleplay.setX(w - h * 8 / 100);
        click_googleplay.setY(h - h * 8 / 100);
        Typeface nameFont = Typeface.createFromAsset(getAssets(), "fonts/pricedown.ttf");
        txt_name.setTypeface(nameFont);
        // The size is in raw pixels, not scaled units, so the title stays at 8.5% of the screen
        // width whatever the device's font scale.
        txt_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, w*85/1000);
    }

    /**
     * Writes default values the first time the app runs. The presence of "fav1" is used as the
     * first-run marker, so these writes happen only while that key is missing.
     */
    public void data() {
        // Every key from fav1 to fav210 starts at 0, meaning not a favourite. prepareData_fav only
        // includes an entry when its key reads 1.
        if (!sp.sp_exits(this, "fav1")) {
            sp.spAdd_int(Menu.this, "fav1",0);
            sp.spAdd_int(Menu.this, "fav2",0);
            sp.spAdd_int(Menu.this, "fav3",0);
            sp.spAdd_int(Menu.this, "fav4",0);
            sp.spAdd_int(Menu.this, "fav5",0);
            sp.spAdd_int(Menu.this, "fav6",0);
            sp.spAdd_int(Menu.this, "fav7",0);
            sp.spAdd_int(Menu.this, "fav8",0);
            sp.spAdd_int(Menu.this, "fav9",0);
            sp.spAdd_int(Menu.this, "fav10",0);
            sp.spAdd_int(Menu.this, "fav11",0);
            sp.spAdd_int(Menu.this, "fav12",0);
            sp.spAdd_int(Menu.this, "fav13",0);
            sp.spAdd_int(Menu.this, "fav14",0);
            sp.spAdd_int(Menu.this, "fav15",0);
            sp.spAdd_int(Menu.this, "fav16",0);
            sp.spAdd_int(Menu.this, "fav17",0);
            sp.spAdd_int(Menu.this, "fav18",0);
            sp.spAdd_int(Menu.this, "fav19",0);
            sp.spAdd_int(Menu.this, "fav20",0);
            sp.spAdd_int(Menu.this, "fav21",0);
            sp.spAdd_int(Menu.this, "fav22",0);
            sp.spAdd_int(Menu.this, "fav23",0);
            sp.spAdd_int(Menu.this, "fav24",0);
            sp.spAdd_int(Menu.this, "fav25",0);
            sp.spAdd_int(Menu.this, "fav26",0);
            sp.spAdd_int(Menu.this, "fav27",0);
            sp.spAdd_int(Menu.this, "fav28",0);
            sp.spAdd_int(Menu.this, "fav29",0);
            sp.spAdd_int(Menu.this, "fav30",0);
            sp.spAdd_int(Menu.this, "fav31",0);
            sp.spAdd_int(Menu.this, "fav32",0);
            sp.spAdd_int(Menu.this, "fav33",0);
            sp.spAdd_int(Menu.this, "fav34",0);
            sp.spAdd_int(Menu.this, "fav35",0);
            sp.spAdd_int(Menu.this, "fav36",0);
            sp.spAdd_int(Menu.this, "fav37",0);
            sp.spAdd_int(Menu.this, "fav38",0);
            sp.spAdd_int(Menu.this, "fav39",0);
            sp.spAdd_int(Menu.this, "fav40",0);
            sp.spAdd_int(Menu.this, "fav41",0);
            sp.spAdd_int(Menu.this, "fav42",0);
            sp.spAdd_int(Menu.this, "fav43",0);
            sp.spAdd_int(Menu.this, "fav44",0);
            sp.spAdd_int(Menu.this, "fav45",0);
            sp.spAdd_int(Menu.this, "fav46",0);
            sp.spAdd_int(Menu.this, "fav47",0);
            sp.spAdd_int(Menu.this, "fav48",0);
            sp.spAdd_int(Menu.this, "fav49",0);
            sp.spAdd_int(Menu.this, "fav50",0);
            sp.spAdd_int(Menu.this, "fav51",0);
            sp.spAdd_int(Menu.this, "fav52",0);
            sp.spAdd_int(Menu.this, "fav53",0);
            sp.spAdd_int(Menu.this, "fav54",0);
            sp.spAdd_int(Menu.this, "fav55",0);
            sp.spAdd_int(Menu.this, "fav56",0);
            sp.spAdd_int(Menu.this, "fav57",0);
            sp.spAdd_int(Menu.this, "fav58",0);
            sp.spAdd_int(Menu.this, "fav59",0);
            sp.spAdd_int(Menu.this, "fav60",0);
            sp.spAdd_int(Menu.this, "fav61",0);
            sp.spAdd_int(Menu.this, "fav62",0);
            sp.spAdd_int(Menu.this, "fav63",0);
            sp.spAdd_int(Menu.this, "fav64",0);
            sp.spAdd_int(Menu.this, "fav65",0);
            sp.spAdd_int(Menu.this, "fav66",0);
            sp.spAdd_int(Menu.this, "fav67",0);
            sp.spAdd_int(Menu.this, "fav68",0);
            sp.spAdd_int(Menu.this, "fav69",0);
            sp.spAdd_int(Menu.this, "fav70",0);
            sp.spAdd_int(Menu.this, "fav71",0);
            sp.spAdd_int(Menu.this, "fav72",0);
            sp.spAdd_int(Menu.this, "fav73",0);
            sp.spAdd_int(Menu.this, "fav74",0);
            sp.spAdd_int(Menu.this, "fav75",0);
            sp.spAdd_int(Menu.this, "fav76",0);
            sp.spAdd_int(Menu.this, "fav77",0);
            sp.spAdd_int(Menu.this, "fav78",0);
            sp.spAdd_int(Menu.this, "fav79",0);
            sp.spAdd_int(Menu.this, "fav80",0);
            sp.spAdd_int(Menu.this, "fav81",0);
            sp.spAdd_int(Menu.this, "fav82",0);
            sp.spAdd_int(Menu.this, "fav83",0);
            sp.spAdd_int(Menu.this, "fav84",0);
            sp.spAdd_int(Menu.this, "fav85",0);
            sp.spAdd_int(Menu.this, "fav86",0);
            sp.spAdd_int(Menu.this, "fav87",0);
            sp.spAdd_int(Menu.this, "fav88",0);
            sp.spAdd_int(Menu.this, "fav89",0);
            sp.spAdd_int(Menu.this, "fav90",0);
            sp.spAdd_int(Menu.this, "fav91",0);
            sp.spAdd_int(Menu.this, "fav92",0);
            sp.spAdd_int(Menu.this, "fav93",0);
            sp.spAdd_int(Menu.this, "fav94",0);
            sp.spAdd_int(Menu.this, "fav95",0);
            sp.spAdd_int(Menu.this, "fav96",0);
            sp.spAdd_int(Menu.this, "fav97",0);
            sp.spAdd_int(Menu.this, "fav98",0);
            sp.spAdd_int(Menu.this, "fav99",0);
            sp.spAdd_int(Menu.this, "fav100",0);
            sp.spAdd_int(Menu.this, "fav101",0);
            sp.spAdd_int(Menu.this, "fav102",0);
            sp.spAdd_int(Menu.this, "fav103",0);
            sp.spAdd_int(Menu.this, "fav104",0);
            sp.spAdd_int(Menu.this, "fav105",0);
            sp.spAdd_int(Menu.this, "fav106",0);
            sp.spAdd_int(Menu.this, "fav107",0);
            sp.spAdd_int(Menu.this, "fav108",0);
            sp.spAdd_int(Menu.this, "fav109",0);
            sp.spAdd_int(Menu.this, "fav110",0);
            sp.spAdd_int(Menu.this, "fav111",0);
            sp.spAdd_int(Menu.this, "fav112",0);
            sp.spAdd_int(Menu.this, "fav113",0);
            sp.spAdd_int(Menu.this, "fav114",0);
            sp.spAdd_int(Menu.this, "fav115",0);
            sp.spAdd_int(Menu.this, "fav116",0);
            sp.spAdd_int(Menu.this, "fav117",0);
            sp.spAdd_int(Menu.this, "fav118",0);
            sp.spAdd_int(Menu.this, "fav119",0);
            sp.spAdd_int(Menu.this, "fav120",0);
            sp.spAdd_int(Menu.this, "fav121",0);
            sp.spAdd_int(Menu.this, "fav122",0);
            sp.spAdd_int(Menu.this, "fav123",0);
            sp.spAdd_int(Menu.this, "fav124",0);
            sp.spAdd_int(Menu.this, "fav125",0);
            sp.spAdd_int(Menu.this, "fav126",0);
            sp.spAdd_int(Menu.this, "fav127",0);
            sp.spAdd_int(Menu.this, "fav128",0);
            sp.spAdd_int(Menu.this, "fav129",0);
            sp.spAdd_int(Menu.this, "fav130",0);
            sp.spAdd_int(Menu.this, "fav131",0);
            sp.spAdd_int(Menu.this, "fav132",0);
            sp.spAdd_int(Menu.this, "fav133",0);
            sp.spAdd_int(Menu.this, "fav134",0);
            sp.spAdd_int(Menu.this, "fav135",0);
            sp.spAdd_int(Menu.this, "fav136",0);
            sp.spAdd_int(Menu.this, "fav137",0);
            sp.spAdd_int(Menu.this, "fav138",0);
            sp.spAdd_int(Menu.this, "fav139",0);
            sp.spAdd_int(Menu.this, "fav140",0);
            sp.spAdd_int(Menu.this, "fav141",0);
            sp.spAdd_int(Menu.this, "fav142",0);
            sp.spAdd_int(Menu.this, "fav143",0);
            sp.spAdd_int(Menu.this, "fav144",0);
            sp.spAdd_int(Menu.this, "fav145",0);
            sp.spAdd_int(Menu.this, "fav146",0);
            sp.spAdd_int(Menu.this, "fav147",0);
            sp.spAdd_int(Menu.this, "fav148",0);
            sp.spAdd_int(Menu.this, "fav149",0);
            sp.spAdd_int(Menu.this, "fav150",0);
            sp.spAdd_int(Menu.this, "fav151",0);
            sp.spAdd_int(Menu.this, "fav152",0);
            sp.spAdd_int(Menu.this, "fav153",0);
            sp.spAdd_int(Menu.this, "fav154",0);
            sp.spAdd_int(Menu.this, "fav155",0);
            sp.spAdd_int(Menu.this, "fav156",0);
            sp.spAdd_int(Menu.this, "fav157",0);
            sp.spAdd_int(Menu.this, "fav158",0);
            sp.spAdd_int(Menu.this, "fav159",0);
            sp.spAdd_int(Menu.this, "fav160",0);
            sp.spAdd_int(Menu.this, "fav161",0);
            sp.spAdd_int(Menu.this, "fav162",0);
            sp.spAdd_int(Menu.this, "fav163",0);
            sp.spAdd_int(Menu.this, "fav164",0);
            sp.spAdd_int(Menu.this, "fav165",0);
            sp.spAdd_int(Menu.this, "fav166",0);
            sp.spAdd_int(Menu.this, "fav167",0);
            sp.spAdd_int(Menu.this, "fav168",0);
            sp.spAdd_int(Menu.this, "fav169",0);
            sp.spAdd_int(Menu.this, "fav170",0);
            sp.spAdd_int(Menu.this, "fav171",0);
            sp.spAdd_int(Menu.this, "fav172",0);
            sp.spAdd_int(Menu.this, "fav173",0);
            sp.spAdd_int(Menu.this, "fav174",0);
            sp.spAdd_int(Menu.this, "fav175",0);
            sp.spAdd_int(Menu.this, "fav176",0);
            sp.spAdd_int(Menu.this, "fav177",0);
            sp.spAdd_int(Menu.this, "fav178",0);
            sp.spAdd_int(Menu.this, "fav179",0);
            sp.spAdd_int(Menu.this, "fav180",0);
            sp.spAdd_int(Menu.this, "fav181",0);
            sp.spAdd_int(Menu.this, "fav182",0);
            sp.spAdd_int(Menu.this, "fav183",0);
            sp.spAdd_int(Menu.this, "fav184",0);
            sp.spAdd_int(Menu.this, "fav185",0);
            sp.spAdd_int(Menu.this, "fav186",0);
            sp.spAdd_int(Menu.this, "fav187",0);
            sp.spAdd_int(Menu.this, "fav188",0);
            sp.spAdd_int(Menu.this, "fav189",0);
            sp.spAdd_int(Menu.this, "fav190",0);
            sp.spAdd_int(Menu.this, "fav191",0);
            sp.spAdd_int(Menu.this, "fav192",0);
            sp.spAdd_int(Menu.this, "fav193",0);
            sp.spAdd_int(Menu.this, "fav194",0);
            sp.spAdd_int(Menu.this, "fav195",0);
            sp.spAdd_int(Menu.this, "fav196",0);
            sp.spAdd_int(Menu.this, "fav197",0);
            sp.spAdd_int(Menu.this, "fav198",0);
            sp.spAdd_int(Menu.this, "fav199",0);
            sp.spAdd_int(Menu.this, "fav200",0);
            sp.spAdd_int(Menu.this, "fav201",0);
            sp.spAdd_int(Menu.this, "fav202",0);
            sp.spAdd_int(Menu.this, "fav203",0);
            sp.spAdd_int(Menu.this, "fav204",0);
            sp.spAdd_int(Menu.this, "fav205",0);
            sp.spAdd_int(Menu.this, "fav206",0);
            sp.spAdd_int(Menu.this, "fav207",0);
            sp.spAdd_int(Menu.this, "fav208",0);
            sp.spAdd_int(Menu.this, "fav209",0);
            sp.spAdd_int(Menu.this, "fav210",0);
            // "ads" starts at 0, so ads are served until a purchase sets it to 1.
            sp.spAdd_int(Menu.this, "ads",0);
            sp.spAdd_int(Menu.this, "all",0);
            sp.spAdd_int(this, "arcade", 0);
            sp.spAdd_int(this, "adven", 0);
            sp.spAdd_int(this, "action", 0);
            sp.spAdd_int(this, "puzzle", 0);
            sp.spAdd_int(this, "racing", 0);
            sp.spAdd_int(this, "sport", 0);
            sp.spAdd_int(this, "strategy", 0);
        }
        // Checked on its own rather than inside the block above, so an install that already has
        // "fav1" but no "lock" still gets this key.
        if (!sp.sp_exits(this, "lock")) {
            sp.spAdd_int(Menu.this, "lock", 0);
        }
    }

    /**
     * Creates a new adapter over gameList on each call and attaches it with a one-column vertical
     * layout. The fav toggle calls this after every list rebuild, so the adapter always starts
     * fresh on the current contents.
     */
    public void recycle() {
        // Turns off nested scrolling, so the RecyclerView does not pass its scroll events to an
        // enclosing scrolling parent.
        myRecycler.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(gameList, this);
        // One span, vertical: a single column.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        myRecycler.setLayoutManager(layoutManager);
        myRecycler.setItemAnimator(new DefaultItemAnimator());
        myRecycler.setAdapter(mAdapter);
    }

    /**
     * Routes all five bottom icons to onClick, which tells them apart by view id.
     */
    private void setViewsListeners() {
        click_share.setOnClickListener(this);
        click_setting.setOnClickListener(this);
        click_instagram.setOnClickListener(this);
        click_fav.setOnClickListener(this);
        click_googleplay.setOnClickListener(this);
    }

    /**
     * Dispatches bottom-icon taps: share text, the settings dialog, the store page, the favourites
     * toggle and the social profile. Store and profile links try the native app first and fall
     * back to a browser URL.
     */
    @Override
    public void onClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.click_share:
                // Any failure while building or launching the share chooser is swallowed, so a tap
                // that cannot be handled does nothing.
                try {
                    i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "puzzle gamebox");
                    String shareBody = " Best puzzle game   " + "https://play.google.com/store/apps/details?id=" + "com.lastride.puzzlegamecenter" + "  ";
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Because this is launched for a result, its return passes through
                    // onActivityResult and the billing processor before reaching the superclass.
                    startActivityForResult(Intent.createChooser(i, "choose one"), 10000);
                } catch (Exception ignored) {
                }
                break;
            case R.id.click_setting:
                di_setting();
                break;
            case R.id.click_googleplay:
                try {
                    // The market: scheme opens the store app. Where no activity handles it,
                    // ActivityNotFoundException triggers the https fallback in a browser. If
                    // neither can be handled, the second startActivity throws uncaught.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lastride.puzzlegamecenter")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lastride.puzzlegamecenter")));
                }
                break;
            case R.id.click_fav:
                // Toggles between views: from the full list (all == 0) it switches to favourites
                // only and lights the star icon; otherwise it rebuilds the full list and restores
                // the plain icon. Each branch rebuilds gameList before recycle() binds it.
                if (all == 0) {
                    all = 1;
                    prepareData_fav();
                    recycle();
                    click_fav.setBackgroundResource(R.drawable.setare_on);
                } else {
                    all = 0;
                    prepareData_all();
                    recycle();
                    click_fav.setBackgroundResource(R.drawable.setare);
                }
                break;
            case R.id.click_instagram:
                Uri uri = Uri.parse("http://instagram.com/_u/robostudiogroup");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // Restricting the intent to the Instagram app's package makes startActivity throw
                // when that app is absent, which is what sends control to the web-profile
                // fallback.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/robostudiogroup")));
                }
                break;
        }
    }

    /**
     * Shows a pending interstitial when returning to this screen. It runs only when ads are
     * enabled and click is 1. If an ad is loaded, the sponsor banner is shown for 1.5 s and then
     * swapped for the ad. If the last load failed, a new one is requested instead.
     */
    @Override
    protected void onResume() {
        Design_screen.freeMemory();
        if (sp.spRead_int(Menu.this, "ads") == 0 && click == 1) {
            if (mInterstitialAd.isLoaded()) {
                btn_sponsor.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_sponsor.setVisibility(View.INVISIBLE);
                        mInterstitialAd.show();
                    }
                }, 1500);
            } else {
                // A load that is neither ready nor failed is still in progress, so nothing is
                // requested and the current load is left to finish.
                if (error_ads == 1) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    error_ads = 0;
                }
            }
        }
        // Cleared on every resume, so each time click is set at most one ad is shown, and resumes
        // that follow without it show none.
        click = 0;
        super.onResume();
    }

    /**
     * Gives a failed ad load a second chance before the activity is paused, using the same
     * conditions as onResume. The flag is reset so the same failure is not retried twice.
     */
    @Override
    protected void onPause() {
        if (sp.spRead_int(Menu.this, "ads") == 0 && click == 1) {
            if (error_ads == 1) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                error_ads = 0;
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Design_screen.freeMemory();
        // bp is null only if onCreate stopped before creating it. Releasing it here pairs with
        // bp.initialize() in onCreate.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    /**
     * The first press only arms the flag and shows a hint. A second press within 2000 ms calls the
     * default back behaviour, which finishes the activity. After the delay the flag drops back to
     * false.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2 * 1000);
        }
    }

    /**
     * Rebuilds gameList in a fixed display order. Each game entry is added only while its category
     * preference reads 0, and carries its own "fav" + id value so the adapter can show its
     * favourite state. Rows with id 10000 and the id 20000 entries are added unconditionally. The
     * 10000 rows occur four times, at fixed positions between games. The 20000 entries carry a
     * package name instead of an asset URL and read the "fav0" key.
     */
    private void prepareData_all() {
        Item item;
        gameList.clear();
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            // Arguments as passed: numeric id, thumbnail drawable, current favourite flag,
            // "online"/"offline" label, category, display title, "land" or "port", and the asset
            // HTML path to load.
            item = new Item(156, R.drawable.game233, sp.spRead_int(Menu.this, "fav" + 156), "online", "puzzle", "Hex Blitz", "land", "file:///android_asset/game243/game243.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(157, R.drawable.game234, sp.spRead_int(Menu.this, "fav" + 157), "online", "puzzle", "match boom", "port", "file:///android_asset/game244/game244.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(140, R.drawable.game217, sp.spRead_int(Menu.this, "fav" + 140), "online", "puzzle", "1010 animals", "land", "file:///android_asset/game227/game227.html");
            gameList.add(item);
        }
        // This entry has no category check, so it appears even when the "puzzle" key is non-zero.
        // Its fav argument comes from "fav0", a key data() never seeds.
        item = new Item(20000, R.drawable.jelly_jump, sp.spRead_int(Menu.this, "fav" + 0), "jello", "puzzle", "Jelly Jump", "", "com.JellyJump.ClassicPlatformGame.SuperJump.LetsRunStudio");
        gameList.add(item);
        if (sp.spRead_int(Menu.this, "sport") == 0) {
            item = new Item(148, R.drawable.game225, sp.spRead_int(Menu.this, "fav" + 148), "online", "sport", "chess classic", "land", "file:///android_asset/game235/game235.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(170, R.drawable.game246, sp.spRead_int(Menu.this, "fav" + 170), "online", "puzzle", "NINE MEN'S", "port", "file:///android_asset/game257/game257.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(33, R.drawable.game80, sp.spRead_int(Menu.this, "fav" + 33), "online", "puzzle", "Jelly Match", "land", "file:///android_asset/game80/game80.html");
            gameList.add(item);
        }
        // The row's type string, category and favourite value do not select it; only the id 10000
        // and empty name fields set it apart from game rows. It is inserted unconditionally, so
        // its position in the list is fixed by code order.
        item = new Item(10000, 0, sp.spRead_int(Menu.this, "fav" + 142), "offline", "sport", "Sponsor Ads", "", "");
        gameList.add(item);
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(34, R.drawable.game93, sp.spRead_int(Menu.this, "fav" + 34), "online", "puzzle", "Sokoban", "port", "file:///android_asset/game93/game93.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(36, R.drawable.game2, sp.spRead_int(Menu.this, "fav" + 36), "online", "puzzle", "parity", "port", "file:///android_asset/game2/game2.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(56, R.drawable.game131, sp.spRead_int(Menu.this, "fav" + 56), "online", "puzzle", "Square Stacker", "port", "file:///android_asset/game131/game131.html");
            gameList.add(item);
        }
        item = new Item(20000, R.drawable.jelly_secret, sp.spRead_int(Menu.this, "fav" + 0), "jello", "puzzle", "Jelly Puzzle", "", "com.robostudio.puzzlegame.jellyshadows");
        gameList.add(item);
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(59, R.drawable.game67, sp.spRead_int(Menu.this, "fav" + 59), "online", "puzzle", "Get10", "port", "file:///android_asset/game67/game67.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(63, R.drawable.game116, sp.spRead_int(Menu.this, "fav" + 63), "online", "puzzle", "Animals Crush", "port", "file:///android_asset/game116/game116.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(78, R.drawable.game166, sp.spRead_int(Menu.this, "fav" + 78), "online", "puzzle", "4 in a Row", "port", "file:///android_asset/game166/game166.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(79, R.drawable.game167, sp.spRead_int(Menu.this, "fav" + 79), "online", "puzzle", "Egg pie", "port", "file:///android_asset/game167/game167.html");
            gameList.add(item);
        }
        item = new Item(10000, 0, sp.spRead_int(Menu.this, "fav" + 142), "offline", "sport", "Sponsor Ads", "", "");
        gameList.add(item);
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(81, R.drawable.game152, sp.spRead_int(Menu.this, "fav" + 81), "offline", "puzzle", "Tic Tac Toe", "port", "file:///android_asset/game261/game261.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(82, R.drawable.game33, sp.spRead_int(Menu.this, "fav" + 82), "offline", "puzzle", "memory", "land", "file:///android_asset/game33/game33.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(84, R.drawable.game122, sp.spRead_int(Menu.this, "fav" + 84), "offline", "puzzle", "Break Lock", "port", "file:///android_asset/game122/game122.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(85, R.drawable.game151, sp.spRead_int(Menu.this, "fav" + 85), "offline", "puzzle", "Sudoku", "port", "file:///android_asset/game151/game151.html");
            gameList.add(item);
        }
        // The gate reads the "puzzle" key even though this entry's category argument is "arcade",
        // so the puzzle flag is the one that controls whether it is shown.
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(87, R.drawable.game4, sp.spRead_int(Menu.this, "fav" + 87), "offline", "arcade", "Hextris", "port", "file:///android_asset/game4/game4.html");
            gameList.add(item);
        }
        item = new Item(10000, 0, sp.spRead_int(Menu.this, "fav" + 142), "offline", "sport", "Sponsor Ads", "", "");
        gameList.add(item);
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(90, R.drawable.game69, sp.spRead_int(Menu.this, "fav" + 90), "offline", "puzzle", "lines", "land", "file:///android_asset/game69/game69.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "strategy") == 0) {
            item = new Item(40, R.drawable.game129, sp.spRead_int(Menu.this, "fav" + 40), "online", "strategy", "Let's Park!", "land", "file:///android_asset/game129/game129.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(52, R.drawable.game85, sp.spRead_int(Menu.this, "fav" + 52), "online", "puzzle", "Professor", "port", "file:///android_asset/game85/game85.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "arcade") == 0) {
            item = new Item(77, R.drawable.game165, sp.spRead_int(Menu.this, "fav" + 77), "online", "arcade", "Color pop", "port", "file:///android_asset/game165/game165.html");
            gameList.add(item);
        }

        if (sp.spRead_int(Menu.this, "arcade") == 0) {
            item = new Item(80, R.drawable.game168, sp.spRead_int(Menu.this, "fav" + 80), "online", "arcade", "Break Out", "land", "file:///android_asset/game177/game177.html");
            gameList.add(item);
        }

        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(127, R.drawable.game204, sp.spRead_int(Menu.this, "fav" + 127), "online", "puzzle", "plumber", "land", "file:///android_asset/game210/game210.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(145, R.drawable.game222, sp.spRead_int(Menu.this, "fav" + 145), "online", "puzzle", "checkers", "land", "file:///android_asset/game232/game232.html");
            gameList.add(item);
        }
        item = new Item(10000, 0, sp.spRead_int(Menu.this, "fav" + 142), "offline", "sport", "Sponsor Ads", "", "");
        gameList.add(item);
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(150, R.drawable.game227, sp.spRead_int(Menu.this, "fav" + 150), "online", "puzzle", "electrio", "land", "file:///android_asset/game237/game237.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(151, R.drawable.game228, sp.spRead_int(Menu.this, "fav" + 151), "online", "puzzle", "solitaire", "land", "file:///android_asset/game238/game238.html");
            gameList.add(item);
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            item = new Item(154, R.drawable.game231, sp.spRead_int(Menu.this, "fav" + 154), "online", "puzzle", "jigsaw puzzle", "land", "file:///android_asset/game241/game241.html");
            gameList.add(item);
        }

    }

    /**
     * Builds the favourites-only view. An entry is added only when its category key is 0 and its
     * "fav" + id key is exactly 1, so the list is empty when nothing has been marked. Sponsor rows
     * and the id 20000 entries are never included here. The order matches prepareData_all for the
     * games that remain.
     */
    private void prepareData_fav() {
        Item item;
        gameList.clear();
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            // The outer check mirrors prepareData_all, so a game hidden by its category flag stays
            // hidden even when it is a favourite.
            if (sp.spRead_int(Menu.this, "fav" + 156) == 1) {
                item = new Item(156, R.drawable.game233, sp.spRead_int(Menu.this, "fav156"), "online", "puzzle", "Hex Blitz", "land", "file:///android_asset/game243/game243.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 157) == 1) {
                item = new Item(157, R.drawable.game234, sp.spRead_int(Menu.this, "fav157"), "online", "puzzle", "match boom", "port", "file:///android_asset/game244/game244.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 140) == 1) {
                item = new Item(140, R.drawable.game217, sp.spRead_int(Menu.this, "fav140"), "online", "puzzle", "1010 animals", "land", "file:///android_asset/game227/game227.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "sport") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 148) == 1) {
                item = new Item(148, R.drawable.game225, sp.spRead_int(Menu.this, "fav148"), "online", "sport", "chess classic", "land", "file:///android_asset/game235/game235.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 170) == 1) {
                item = new Item(170, R.drawable.game246, sp.spRead_int(Menu.this, "fav170"), "online", "puzzle", "NINE MEN'S", "port", "file:///android_asset/game257/game257.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 33) == 1) {
                item = new Item(33, R.drawable.game80, sp.spRead_int(Menu.this, "fav" + 33), "online", "puzzle", "Jelly Match", "land", "file:///android_asset/game80/game80.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            // "fav34" and "fav" + 34 build the same key string, so either spelling reads the same
            // stored value.
            if (sp.spRead_int(Menu.this, "fav34") == 1) {
                item = new Item(34, R.drawable.game93, sp.spRead_int(Menu.this, "fav" + 34), "online", "puzzle", "Sokoban", "port", "file:///android_asset/game93/game93.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 36) == 1) {
                item = new Item(36, R.drawable.game2, sp.spRead_int(Menu.this, "fav" + 36), "online", "puzzle", "parity", "port", "file:///android_asset/game2/game2.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 56) == 1) {
                item = new Item(56, R.drawable.game131, sp.spRead_int(Menu.this, "fav" + 56), "online", "puzzle", "Square Stacker", "port", "file:///android_asset/game131/game131.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 59) == 1) {
                item = new Item(59, R.drawable.game67, sp.spRead_int(Menu.this, "fav" + 59), "online", "puzzle", "Get10", "port", "file:///android_asset/game67/game67.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 63) == 1) {
                item = new Item(63, R.drawable.game116, sp.spRead_int(Menu.this, "fav" + 63), "online", "puzzle", "Animals Crush", "port", "file:///android_asset/game116/game116.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 78) == 1) {
                item = new Item(78, R.drawable.game166, sp.spRead_int(Menu.this, "fav" + 78), "online", "puzzle", "4 in a Row", "port", "file:///android_asset/game166/game166.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 79) == 1) {
                item = new Item(79, R.drawable.game167, sp.spRead_int(Menu.this, "fav" + 79), "online", "puzzle", "Egg pie", "port", "file:///android_asset/game167/game167.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 81) == 1) {
                item = new Item(81, R.drawable.game152, sp.spRead_int(Menu.this, "fav" + 81), "offline", "puzzle", "Tic Tac Toe", "port", "file:///android_asset/game261/game261.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 82) == 1) {
                item = new Item(82, R.drawable.game33, sp.spRead_int(Menu.this, "fav" + 82), "offline", "puzzle", "memory", "land", "file:///android_asset/game33/game33.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 84) == 1) {
                item = new Item(84, R.drawable.game122, sp.spRead_int(Menu.this, "fav" + 84), "offline", "puzzle", "Break Lock", "port", "file:///android_asset/game122/game122.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 85) == 1) {
                item = new Item(85, R.drawable.game151, sp.spRead_int(Menu.this, "fav" + 85), "offline", "puzzle", "Sudoku", "port", "file:///android_asset/game151/game151.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 87) == 1) {
                item = new Item(87, R.drawable.game4, sp.spRead_int(Menu.this, "fav" + 87), "offline", "arcade", "Hextris", "port", "file:///android_asset/game4/game4.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 90) == 1) {
                item = new Item(90, R.drawable.game69, sp.spRead_int(Menu.this, "fav" + 90), "offline", "puzzle", "lines", "land", "file:///android_asset/game69/game69.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "strategy") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 40) == 1) {
                item = new Item(40, R.drawable.game129, sp.spRead_int(Menu.this, "fav" + 40), "online", "strategy", "Let's Park!", "land", "file:///android_asset/game129/game129.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 52) == 1) {
                item = new Item(52, R.drawable.game85, sp.spRead_int(Menu.this, "fav" + 52), "online", "puzzle", "Professor", "port", "file:///android_asset/game85/game85.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "arcade") == 0) {
            if (sp.spRead_int(Menu.this, "fav77") == 1) {
                item = new Item(77, R.drawable.game165, sp.spRead_int(Menu.this, "fav" + 77), "online", "arcade", "Color pop", "port", "file:///android_asset/game165/game165.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "arcade") == 0) {
            if (sp.spRead_int(Menu.this, "fav80") == 1) {
                item = new Item(80, R.drawable.game168, sp.spRead_int(Menu.this, "fav" + 80), "online", "arcade", "Break Out", "land", "file:///android_asset/game177/game177.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 127) == 1) {
                item = new Item(127, R.drawable.game204, sp.spRead_int(Menu.this, "fav" + 127), "online", "puzzle", "plumber", "land", "file:///android_asset/game210/game210.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 145) == 1) {
                item = new Item(145, R.drawable.game222, sp.spRead_int(Menu.this, "fav" + 145), "online", "puzzle", "checkers", "land", "file:///android_asset/game232/game232.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 150) == 1) {
                item = new Item(150, R.drawable.game227, sp.spRead_int(Menu.this, "fav" + 150), "online", "puzzle", "electrio", "land", "file:///android_asset/game237/game237.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 151) == 1) {
                item = new Item(151, R.drawable.game228, sp.spRead_int(Menu.this, "fav" + 151), "online", "puzzle", "solitaire", "land", "file:///android_asset/game238/game238.html");
                gameList.add(item);
            }
        }
        if (sp.spRead_int(Menu.this, "puzzle") == 0) {
            if (sp.spRead_int(Menu.this, "fav" + 154) == 1) {
                item = new Item(154, R.drawable.game231, sp.spRead_int(Menu.this, "fav" + 154), "online", "puzzle", "jigsaw puzzle", "land", "file:///android_asset/game241/game241.html");
                gameList.add(item);
            }
        }
    }

    /**
     * Builds a full-screen-style settings dialog holding a rate button and a remove-ads button,
     * sized in pixels from w and h. With w=1080 and h=1920 the dialog is 972x1440. Each button is
     * 648x262 at x=162, the rate button at y=412 and the ads button directly below at y=674.
     */
    public void di_setting() {
        final Dialog dialog;
        dialog = new Dialog(Menu.this);
        // The title feature must be requested before setContentView; requesting it afterwards
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_setting);
        dialog.getWindow().setLayout(w * 9 / 10, h * 3 / 4);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        RelativeLayout layout_btn_di = dialog.findViewById(R.id.btn_di);
        TextView btn_rate = dialog.findViewById(R.id.btn_rate);
        TextView btn_ads = dialog.findViewById(R.id.btn_ads);
        // The button height is w*3288/13520, and the ads button's y adds exactly that height to
        // the rate button's y, so the two stack with no gap at any width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (w*24/40,w*3288/13520);
        btn_rate.setLayoutParams(params);
        btn_ads.setLayoutParams(params);
        btn_rate.setX(w*6/40);
        btn_rate.setY(h/10+w*130/638);
        btn_ads.setX(w*6/40);
        btn_ads.setY(h/10+w*130/638+w*3288/13520);
        Typeface buttonFont = Typeface.createFromAsset(getAssets(), "fonts/gomarice.ttf");
        btn_rate.setTypeface(buttonFont);
        btn_ads.setTypeface(buttonFont);
        btn_rate.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 60 / 1000);
        btn_ads.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 60 / 1000);
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.lastride.puzzlegamecenter");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store page as a separate document task that is kept out of
                // this app's back stack.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.lastride.puzzlegamecenter")));
                }
                // The "rate" key is set to 1 as soon as the store page has been launched, whether
                // or not the user actually leaves a rating.
                sp.spAdd_int(Menu.this, "rate", 1);
            }
        });
        // Starts the purchase flow for the product named by R.string.sku_key. The result arrives
        // later through onActivityResult and onProductPurchased.
        btn_ads.setOnClickListener(v -> {
            bp.purchase(Menu.this, getResources().getString(R.string.sku_key));
            dialog.cancel();
        });
        // Tapping the dialog's background layout cancels it; outside taps and the back key also
        // cancel it through the two settings below.
        layout_btn_di.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(dialog1 -> {

        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.85f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Hides the status bar while the dialog is shown.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.show();
    }

    /**
     * Shows a modal spinner with the connecting message. It cannot be dismissed by touch or back,
     * so whoever calls this must dismiss bar.
     */
    public void progress() {
        bar = new ProgressDialog(Menu.this);
        bar.setCanceledOnTouchOutside(false);
        bar.setCancelable(false);
        bar.setMessage(getResources().getString(R.string.msg_connect));
        bar.setIndeterminate(true);
        bar.show();
    }

    //------------------------ ( ~~~bill~~~ ) ----------------------//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the product id in a toast. Only the ad-removal SKU sets "ads" to 1, which stops every
     * later ad load and display in this class.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Toast.makeText(Menu.this, "onProductPurchased: " + productId, Toast.LENGTH_LONG).show();
        if (productId.equals(getResources().getString(R.string.sku_key))) {
            sp.spAdd_int(Menu.this, "ads", 1);
        }
    }

    /**
     * Writes "ads" = 1 once for each owned product, with no SKU comparison, so owning any restored
     * product turns ads off. With no owned products nothing is written.
     */
    @Override
    public void onPurchaseHistoryRestored() {
        for (String sku : bp.listOwnedProducts())
            sp.spAdd_int(Menu.this, "ads", 1);
    }

    /**
     * Only shows the numeric error code; no preference or state is changed, so a failed purchase
     * leaves "ads" as it was.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Toast.makeText(Menu.this, "onBillingError: " + Integer.toString(errorCode), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBillingInitialized() {
        readyToPurchase = true;
    }
}
