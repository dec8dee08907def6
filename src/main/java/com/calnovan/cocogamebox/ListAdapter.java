/*
 * Binds a list of Item entries to rows of a RecyclerView, sizing and placing every child view by
 * hand from one value, w, and switching each row between a game tile with a star, a game tile
 * without a star, and a native ad slot according to the item's id. Tapping a game tile copies the
 * item's orientation, link and type into static fields of Menu, then either opens a store page or
 * starts MainActivity or MainActivity_land, gated by the shared Menu.click flag. Tapping the star
 * flips the item's fav value in memory, swaps the star drawable and passes a key of the form favN
 * with 1 or 0 to spAdd_int. The list can be swapped wholesale through updateList, and it can
 * shrink inside a star click when spRead_int returns 4 for the "position" key.
 */
package com.calnovan.cocogamebox;

import static com.calnovan.cocogamebox.DisplayMetrics.get_w;
import static com.calnovan.cocogamebox.sp.spAdd_int;
import static com.calnovan.cocogamebox.sp.spRead_int;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovan.cocogamebox.nativetemplates.NativeTemplateStyle;
import com.calnovan.cocogamebox.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

/**
 * Every row inflates the same list_item layout and the viewType argument is never consulted, so ad
 * rows and game rows share one holder class. Because holders are recycled between rows of
 * different kinds, each bind must set the visibility, drawable, size and position of every child
 * view again rather than relying on what a previous bind left behind.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {
    /**
     * Holds the intent built by the most recent tile tap that passed the Menu.click gate. It is
     * reassigned only when Menu.ore equals "port" or "land"; for any other orientation value the
     * previous intent, or null on the first tap, is what gets passed to startActivity.
     */
    public Intent intent_click;
    /**
     * Context supplied at construction and used for every size lookup, the font asset, the ad
     * loader, every activity launch, and as the first argument of each spAdd_int and spRead_int
     * call. The same context is shared by all rows and by all click listeners they create.
     */
    private Context cx;

    /**
     * Looks up the five child views once, when a row is inflated, so that onBindViewHolder only
     * has to resize, reposition and fill them. my_template is the native ad view; the binding code
     * makes it visible only for items whose id is 10000 and hides it for every other id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_name;
        public ImageView img_game, img_fram, img_favorate;
        public TemplateView my_template;
        /**
         * The view passed in is the inflated list_item row. Each findViewById result is stored in
         * a public field that onBindViewHolder and both click listeners then read directly through
         * the holder.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
            img_game = view.findViewById(R.id.img_game);
            img_fram = view.findViewById(R.id.img_fram);
            img_favorate = view.findViewById(R.id.img_favorate);
            my_template = view.findViewById(R.id.my_template);


        }
    }
    /**
     * Backing list read by getItemCount and onBindViewHolder. The constructor and updateList store
     * the caller's list reference itself, so the removal done in the star handler also changes the
     * caller's list, and any change the caller makes appears on screen only after a notify call
     * reaches this adapter.
     */
    private List<Item> GameList;
    /**
     * Stores both arguments without checks. A null list would make getItemCount throw the first
     * time the RecyclerView asks for the row count, so callers are expected to pass a real list,
     * even an empty one, which simply yields zero rows.
     */
    public ListAdapter(List<Item> GameList, Context cx) {
        this.GameList = GameList;
        this.cx = cx ;
    }

    /**
     * Replaces the whole backing list and asks the RecyclerView to rebind every visible row.
     * notifyDataSetChanged is used because the adapter has no way to tell which entries differ
     * between the old and new lists, so no per-item animations run.
     */
    public void updateList(List<Item> list) {
        GameList = list;
        notifyDataSetChanged();
    }

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent lets the layout's root size attributes resolve against the RecyclerView,
        // while attachToRoot is false because the RecyclerView attaches the row itself; attaching
        // here as well would fail when the view is added a second time.
        final View MyV = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new MyViewHolder(MyV);
	}
	
	/**
	 * Fills one recycled row for the item at position. The order is fixed: pick the star drawable,
	 * lay out all five views from w, set the font, choose which views are visible for this id,
	 * then install fresh tile and star listeners that capture this item, this holder and this
	 * position.
	 */
	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The local named list is a single Item, the element at this row's index. It is final so
        // both anonymous click listeners below can capture it and keep acting on this same object
        // until the row is bound again.
        final Item list = GameList.get(position);
        holder.txt_name.setText(list.getuName());
        // All sizes and offsets below are integer fractions of whatever get_w returns for the
        // context, so the row scales with that value. Each expression multiplies before dividing,
        // which keeps more precision than dividing first; for example w*98/300 with w=1080 gives
        // 352, whereas w/300*98 would give 294.
        int w = get_w(cx);

        // Set on every bind because the holder may last have shown a row whose fav value differed;
        // without this a recycled row would keep the previous item's star. Any fav value other
        // than 0 is treated as on.
        if (list.getfav()== 0)
        {
            holder.img_favorate.setBackgroundResource(R.drawable.setare_off);
        }
        else
        {
            holder.img_favorate.setBackgroundResource(R.drawable.setare_on);
        }

        // One LayoutParams variable is reused, but each assignment creates a new object, so every
        // view receives its own params instance. Width and height are passed as pixel counts
        // derived from w rather than as match_parent or wrap_content.
        RelativeLayout.LayoutParams lp;
        //frame
        lp = new RelativeLayout.LayoutParams(w*10/30, w*10/30);
        // The frame is a square one third of w on each side; with w=1080 that is 1080*10/30 = 360
        // pixels. The frame is placed at x = w*0/300, which is 0 for any w, so it always sits at
        // the left edge.
        holder.img_fram.setLayoutParams(lp);
        holder.img_fram.setX(w*0/300);

        //game
        lp = new RelativeLayout.LayoutParams(w*98/300, w*98/300);
        // The game image is 98/300 of w square and sits 1/300 of w in from the frame's top-left
        // corner, so 1 + 98 + 1 = 100 parts out of 300 fills the frame's one third. With w=1080
        // the image is 105840/300 = 352 pixels after truncation, placed at x = y = 3.
        holder.img_game.setLayoutParams(lp);
        holder.img_game.setX(w*1/300);
        holder.img_game.setY(w*1/300);



        //ad
        lp = new RelativeLayout.LayoutParams(w*98/300, w*98/300);
        // The ad template gets exactly the same size and offset as the game image, so when an ad
        // row hides the image the ad occupies the same square inside the frame. Both boxes are set
        // on every bind even though at most one of them is visible afterwards.
        holder.my_template.setLayoutParams(lp);
        holder.my_template.setX(w*1/300);
        holder.my_template.setY(w*1/300);


        //txtname
        lp = new RelativeLayout.LayoutParams(w*18/30, w*6/30);
        // The name text starts at x = w*10/30, right where the frame ends, and takes 18/30 of w in
        // width and 6/30 in height, sitting 2/30 of w down from the top. With w=1080 that is 648
        // by 216 pixels, placed at x=360, y=72.
        holder.txt_name.setLayoutParams(lp);
        holder.txt_name.setX(w*10/30);
        holder.txt_name.setY(w*2/30);
        //favorate
        lp = new RelativeLayout.LayoutParams(w*4/30, w*4/30);
        holder.img_favorate.setLayoutParams(lp);
        // The star is a square 4/30 of w on each side, pulled left by w/80 from the 24/30 mark.
        // With w=1080 the size is 144, x is 864 - 13 = 851 (1080/80 = 13.5 truncates to 13), and y
        // is 108.
        holder.img_favorate.setX(w*24/30 - w/80);
        holder.img_favorate.setY(w*3/30);

        // The typeface is created from the asset file on every bind and applied only to the name
        // text; a missing or unreadable asset makes createFromAsset throw at this point, before
        // any of the visibility work below runs.
        Typeface Font = Typeface.createFromAsset(cx.getAssets(), "fonts/gomarice.ttf");
        holder.txt_name.setTypeface(Font);


        // id 10000 marks a native ad slot, 20000 an item without a favourite toggle
        if (list.getid()==10000)
        {
            // Ad slot: the template and the name text are shown while the game image and the star
            // are hidden. Because the star is GONE here, its click listener installed further down
            // cannot be triggered for id 10000 from this row.
            holder.my_template.setVisibility(View.VISIBLE);
            holder.txt_name.setVisibility(View.VISIBLE);
            holder.img_game.setVisibility(View.GONE);
            holder.img_favorate.setVisibility(View.GONE);
            // A new AdLoader is built and a new request sent on each bind of an ad row, so
            // scrolling an ad row off screen and back starts another load. The string argument is
            // the ad unit identifier handed to the SDK as given.
            AdLoader adLoader = new AdLoader.Builder(cx, "ca-app-pub-0000000000000000/0000000000")
                    .forUnifiedNativeAd(unifiedNativeAd -> {
                        // The main background of the template is an opaque solid colour built from
                        // the ARGB literal; the style is built on each delivered ad and applied
                        // just before the ad content itself is set.
                        ColorDrawable colorDrawable
                                = new ColorDrawable(0xFFFF6666);
                        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                // setStyles is called only on API level 16 and above; on older devices the
                // template keeps whatever styling it has by default, but setNativeAd below still
                // runs there, so the ad content is shown either way.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.my_template.setStyles(styles);
                }
                // Hands the loaded ad to the template view, which fills its own child views from
                // it. This is the last step in the callback, so the styles above are in place
                // before the content is bound.
                holder.my_template.setNativeAd(unifiedNativeAd);

                    }).build();
            // A default AdRequest with no extra targeting is sent. The result arrives
            // asynchronously through the forUnifiedNativeAd callback registered above; if no ad is
            // delivered, that callback never runs and the template keeps its previous content.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        else if (list.getid()==20000)
        {
            // Id 20000 shows the game image and the name but hides both the ad template and the
            // star, so this kind of row has no favourite toggle while its tile still responds to
            // taps.
            holder.my_template.setVisibility(View.GONE);
            holder.txt_name.setVisibility(View.VISIBLE);
            holder.img_game.setVisibility(View.VISIBLE);
            holder.img_favorate.setVisibility(View.GONE);
            // getuAvatar is used as a drawable resource id and applied as the image view's
            // background, not as its source. The ad branch sets no drawable at all, so a recycled
            // holder can still carry an older background on the hidden image.
            holder.img_game.setBackgroundResource(list.getuAvatar());
        }
        else
        {
            // Every other id, including the 1 to 230 range handled by the star switches, shows the
            // image, the name and the star, and hides the ad template.
            holder.my_template.setVisibility(View.GONE);
            holder.txt_name.setVisibility(View.VISIBLE);
            holder.img_game.setVisibility(View.VISIBLE);
            holder.img_favorate.setVisibility(View.VISIBLE);
            holder.img_game.setBackgroundResource(list.getuAvatar());
        }

        // A new listener replaces the previous one on each bind, so a tap always acts on the item
        // most recently bound into this holder. The ad branch does not clear this listener,
        // although its image is GONE and so cannot receive taps.
        holder.img_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation, link and type are written to static Menu fields before any
                // branch runs, so whichever screen is opened next can read them from Menu rather
                // than from intent extras; a tap on a "jello" tile overwrites them too.
                Menu.ore = list.orien();
                Menu.link_game = list.getulink();
                Menu.type = list.gettype();
                // The comparison is on the value just copied into Menu.type, so the item's type
                // string must be non-null for this branch check to run without throwing.
                if (Menu.type.equals("jello"))
                {
                    // For "jello" items the link is used as a store package id and appended to a
                    // market: URI, which is handled by whichever store app is installed on the
                    // device.
                    try {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the market scheme, which is what sends control to the catch
                        // block below.
                        cx.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + Menu.link_game)));
                    } catch (ActivityNotFoundException e) {
                        // The fallback opens the same package id as an https store page in any app
                        // that handles web URLs. If nothing handles that either, this second
                        // startActivity is not wrapped, so its exception leaves the click handler.
                        cx.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + Menu.link_game)));
                    }

                }
                else {
                    // Menu.click acts as a one-shot latch shared by every row and every adapter
                    // instance: a launch happens only while it is 0, and it is set to 1 right
                    // after startActivity. Nothing in this adapter sets it back to 0, so later
                    // taps do nothing until other code resets it.
                    if (Menu.click == 0) {
                        // Before a game screen is opened, spAdd_int is called with the key "fr"
                        // and the value 0; this happens on every launch that passes the latch,
                        // whatever the orientation value turns out to be.
                        spAdd_int(cx, "fr", 0);
                        // The literal is on the left of equals, so a null Menu.ore simply fails
                        // both checks instead of throwing. "port" selects MainActivity and "land"
                        // selects MainActivity_land; any other value leaves intent_click
                        // unchanged.
                        if ("port".equals(Menu.ore)) {
                            intent_click = new Intent(cx, MainActivity.class);
                        } else {
                            if ("land".equals(Menu.ore))
                                intent_click = new Intent(cx, MainActivity_land.class);
                        }
                        // The launch uses the adapter's stored context. Menu.click is set only
                        // after this call, so if startActivity throws, the flag stays 0 and the
                        // next tap tries again.
                        cx.startActivity(intent_click);
                        Menu.click = 1;
                    }
                }

            }
        });

        // Like the tile listener, this is replaced on each bind and acts on the item and holder
        // captured at that time. It flips between the two star states and mirrors the new value
        // under a per-id key through spAdd_int.
        holder.img_favorate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision reads the item's in-memory fav value, which the bind code and this
                // handler keep in step with the drawable, so the icon and the value always flip
                // together.
                if (list.getfav()== 0)
                {
                  // The icon changes first and the item is updated next, so the row looks right at
                  // once without waiting for a rebind.
                  holder.img_favorate.setBackgroundResource(R.drawable.setare_on);
                    // Marks the Item object itself, so a later bind of this same item draws the
                    // star on even if the list has been rebuilt around the same objects in
                    // between.
                    list.setfav(1);
                    // Only ids 1 to 230 are mapped, each to the key "fav" followed by the id's
                    // decimal digits; for example an item with id 37 causes spAdd_int(cx, "fav37",
                    // 1). Ids outside that range fall through to the default case.
                    switch (list.getid())
                    {
                        case 1:spAdd_int(cx, "fav1", 1);
                            break;
                        case 2:spAdd_int(cx, "fav2", 1);
                            break;
                        case 3:spAdd_int(cx, "fav3", 1);
                            break;
                        case 4:spAdd_int(cx, "fav4", 1);
                            break;
                        case 5:spAdd_int(cx, "fav5", 1);
                            break;
                        case 6:spAdd_int(cx, "fav6", 1);
                            break;
                        case 7:spAdd_int(cx, "fav7", 1);
                            break;
                        case 8:spAdd_int(cx, "fav8", 1);
                            break;
                        case 9:spAdd_int(cx, "fav9", 1);
                            break;
                        case 10:spAdd_int(cx, "fav10", 1);
                            break;
                        case 11:spAdd_int(cx, "fav11", 1);
                            break;
                        case 12:spAdd_int(cx, "fav12", 1);
                            break;
                        case 13:spAdd_int(cx, "fav13", 1);
                            break;
                        case 14:spAdd_int(cx, "fav14", 1);
                            break;
                        case 15:spAdd_int(cx, "fav15", 1);
                            break;
                        case 16:spAdd_int(cx, "fav16", 1);
                            break;
                        case 17:spAdd_int(cx, "fav17", 1);
                            break;
                        case 18:spAdd_int(cx, "fav18", 1);
                            break;
                        case 19:spAdd_int(cx, "fav19", 1);
                            break;
                        case 20:spAdd_int(cx, "fav20", 1);
                            break;
                        case 21:spAdd_int(cx, "fav21", 1);
                            break;
                        case 22:spAdd_int(cx, "fav22", 1);
                            break;
                        case 23:spAdd_int(cx, "fav23", 1);
                            break;
                        case 24:spAdd_int(cx, "fav24", 1);
                            break;
                        case 25:spAdd_int(cx, "fav25", 1);
                            break;
                        case 26:spAdd_int(cx, "fav26", 1);
                            break;
                        case 27:spAdd_int(cx, "fav27", 1);
                            break;
                        case 28:spAdd_int(cx, "fav28", 1);
                            break;
                        case 29:spAdd_int(cx, "fav29", 1);
                            break;
                        case 30:spAdd_int(cx, "fav30", 1);
                            break;
                        case 31:spAdd_int(cx, "fav31", 1);
                            break;
                        case 32:spAdd_int(cx, "fav32", 1);
                            break;
                        case 33:spAdd_int(cx, "fav33", 1);
                            break;
                        case 34:spAdd_int(cx, "fav34", 1);
                            break;
                        case 35:spAdd_int(cx, "fav35", 1);
                            break;
                        case 36:spAdd_int(cx, "fav36", 1);
                            break;
                        case 37:spAdd_int(cx, "fav37", 1);
                            break;
                        case 38:spAdd_int(cx, "fav38", 1);
                            break;
                        case 39:spAdd_int(cx, "fav39", 1);
                            break;
                        case 40:spAdd_int(cx, "fav40", 1);
                            break;
                        case 41:spAdd_int(cx, "fav41", 1);
                            break;
                        case 42:spAdd_int(cx, "fav42", 1);
                            break;
                        case 43:spAdd_int(cx, "fav43", 1);
                            break;
                        case 44:spAdd_int(cx, "fav44", 1);
                            break;
                        case 45:spAdd_int(cx, "fav45", 1);
                            break;
                        case 46:spAdd_int(cx, "fav46", 1);
                            break;
                        case 47:spAdd_int(cx, "fav47", 1);
                            break;
                        case 48:spAdd_int(cx, "fav48", 1);
                            break;
                        case 49:spAdd_int(cx, "fav49", 1);
                            break;
                        case 50:spAdd_int(cx, "fav50", 1);
                            break;
                        case 51:spAdd_int(cx, "fav51", 1);
                            break;
                        case 52:spAdd_int(cx, "fav52", 1);
                            break;
                        case 53:spAdd_int(cx, "fav53", 1);
                            break;
                        case 54:spAdd_int(cx, "fav54", 1);
                            break;
                        case 55:spAdd_int(cx, "fav55", 1);
                            break;
                        case 56:spAdd_int(cx, "fav56", 1);
                            break;
                        case 57:spAdd_int(cx, "fav57", 1);
                            break;
                        case 58:spAdd_int(cx, "fav58", 1);
                            break;
                        case 59:spAdd_int(cx, "fav59", 1);
                            break;
                        case 60:spAdd_int(cx, "fav60", 1);
                            break;
                        case 61:spAdd_int(cx, "fav61", 1);
                            break;
                        case 62:spAdd_int(cx, "fav62", 1);
                            break;
                        case 63:spAdd_int(cx, "fav63", 1);
                            break;
                        case 64:spAdd_int(cx, "fav64", 1);
                            break;
                        case 65:spAdd_int(cx, "fav65", 1);
                            break;
                        case 66:spAdd_int(cx, "fav66", 1);
                            break;
                        case 67:spAdd_int(cx, "fav67", 1);
                            break;
                        case 68:spAdd_int(cx, "fav68", 1);
                            break;
                        case 69:spAdd_int(cx, "fav69", 1);
                            break;
                        case 70:spAdd_int(cx, "fav70", 1);
                            break;
                        case 71:spAdd_int(cx, "fav71", 1);
                            break;
                        case 72:spAdd_int(cx, "fav72", 1);
                            break;
                        case 73:spAdd_int(cx, "fav73", 1);
                            break;
                        case 74:spAdd_int(cx, "fav74", 1);
                            break;
                        case 75:spAdd_int(cx, "fav75", 1);
                            break;
                        case 76:spAdd_int(cx, "fav76", 1);
                            break;
                        case 77:spAdd_int(cx, "fav77", 1);
                            break;
                        case 78:spAdd_int(cx, "fav78", 1);
                            break;
                        case 79:spAdd_int(cx, "fav79", 1);
                            break;
                        case 80:spAdd_int(cx, "fav80", 1);
                            break;
                        case 81:spAdd_int(cx, "fav81", 1);
                            break;
                        case 82:spAdd_int(cx, "fav82", 1);
                            break;
                        case 83:spAdd_int(cx, "fav83", 1);
                            break;
                        case 84:spAdd_int(cx, "fav84", 1);
                            break;
                        case 85:spAdd_int(cx, "fav85", 1);
                            break;
                        case 86:spAdd_int(cx, "fav86", 1);
                            break;
                        case 87:spAdd_int(cx, "fav87", 1);
                            break;
                        case 88:spAdd_int(cx, "fav88", 1);
                            break;
                        case 89:spAdd_int(cx, "fav89", 1);
                            break;
                        case 90:spAdd_int(cx, "fav90", 1);
                            break;
                        case 91:spAdd_int(cx, "fav91", 1);
                            break;
                        case 92:spAdd_int(cx, "fav92", 1);
                            break;
                        case 93:spAdd_int(cx, "fav93", 1);
                            break;
                        case 94:spAdd_int(cx, "fav94", 1);
                            break;
                        case 95:spAdd_int(cx, "fav95", 1);
                            break;
                        case 96:spAdd_int(cx, "fav96", 1);
                            break;
                        case 97:spAdd_int(cx, "fav97", 1);
                            break;
                        case 98:spAdd_int(cx, "fav98", 1);
                            break;
                        case 99:spAdd_int(cx, "fav99", 1);
                            break;
                        case 100:spAdd_int(cx, "fav100", 1);
                            break;
                        case 101:spAdd_int(cx, "fav101", 1);
                            break;
                        case 102:spAdd_int(cx, "fav102", 1);
                            break;
                        case 103:spAdd_int(cx, "fav103", 1);
                            break;
                        case 104:spAdd_int(cx, "fav104", 1);
                            break;
                        case 105:spAdd_int(cx, "fav105", 1);
                            break;
                        case 106:spAdd_int(cx, "fav106", 1);
                            break;
                        case 107:spAdd_int(cx, "fav107", 1);
                            break;
                        case 108:spAdd_int(cx, "fav108", 1);
                            break;
                        case 109:spAdd_int(cx, "fav109", 1);
                            break;
                        case 110:spAdd_int(cx, "fav110", 1);
                            break;
                        case 111:spAdd_int(cx, "fav111", 1);
                            break;
                        case 112:spAdd_int(cx, "fav112", 1);
                            break;
                        case 113:spAdd_int(cx, "fav113", 1);
                            break;
                        case 114:spAdd_int(cx, "fav114", 1);
                            break;
                        case 115:spAdd_int(cx, "fav115", 1);
                            break;
                        case 116:spAdd_int(cx, "fav116", 1);
                            break;
                        case 117:spAdd_int(cx, "fav117", 1);
                            break;
                        case 118:spAdd_int(cx, "fav118", 1);
                            break;
                        case 119:spAdd_int(cx, "fav119", 1);
                            break;
                        case 120:spAdd_int(cx, "fav120", 1);
                            break;
                        case 121:spAdd_int(cx, "fav121", 1);
                            break;
                        case 122:spAdd_int(cx, "fav122", 1);
                            break;
                        case 123:spAdd_int(cx, "fav123", 1);
                            break;
                        case 124:spAdd_int(cx, "fav124", 1);
                            break;
                        case 125:spAdd_int(cx, "fav125", 1);
                            break;
                        case 126:spAdd_int(cx, "fav126", 1);
                            break;
                        case 127:spAdd_int(cx, "fav127", 1);
                            break;
                        case 128:spAdd_int(cx, "fav128", 1);
                            break;
                        case 129:spAdd_int(cx, "fav129", 1);
                            break;
                        case 130:spAdd_int(cx, "fav130", 1);
                            break;
                        case 131:spAdd_int(cx, "fav131", 1);
                            break;
                        case 132:spAdd_int(cx, "fav132", 1);
                            break;
                        case 133:spAdd_int(cx, "fav133", 1);
                            break;
                        case 134:spAdd_int(cx, "fav134", 1);
                            break;
                        case 135:spAdd_int(cx, "fav135", 1);
                            break;
                        case 136:spAdd_int(cx, "fav136", 1);
                            break;
                        case 137:spAdd_int(cx, "fav137", 1);
                            break;
                        case 138:spAdd_int(cx, "fav138", 1);
                            break;
                        case 139:spAdd_int(cx, "fav139", 1);
                            break;
                        case 140:spAdd_int(cx, "fav140", 1);
                            break;
                        case 141:spAdd_int(cx, "fav141", 1);
                            break;
                        case 142:spAdd_int(cx, "fav142", 1);
                            break;
                        case 143:spAdd_int(cx, "fav143", 1);
                            break;
                        case 144:spAdd_int(cx, "fav144", 1);
                            break;
                        case 145:spAdd_int(cx, "fav145", 1);
                            break;
                        case 146:spAdd_int(cx, "fav146", 1);
                            break;
                        case 147:spAdd_int(cx, "fav147", 1);
                            break;
                        case 148:spAdd_int(cx, "fav148", 1);
                            break;
                        case 149:spAdd_int(cx, "fav149", 1);
                            break;
                        case 150:spAdd_int(cx, "fav150", 1);
                            break;
                        case 151:spAdd_int(cx, "fav151", 1);
                            break;
                        case 152:spAdd_int(cx, "fav152", 1);
                            break;
                        case 153:spAdd_int(cx, "fav153", 1);
                            break;
                        case 154:spAdd_int(cx, "fav154", 1);
                            break;
                        case 155:spAdd_int(cx, "fav155", 1);
                            break;
                        case 156:spAdd_int(cx, "fav156", 1);
                            break;
                        case 157:spAdd_int(cx, "fav157", 1);
                            break;
                        case 158:spAdd_int(cx, "fav158", 1);
                            break;
                        case 159:spAdd_int(cx, "fav159", 1);
                            break;
                        case 160:spAdd_int(cx, "fav160", 1);
                            break;
                        case 161:spAdd_int(cx, "fav161", 1);
                            break;
                        case 162:spAdd_int(cx, "fav162", 1);
                            break;
                        case 163:spAdd_int(cx, "fav163", 1);
                            break;
                        case 164:spAdd_int(cx, "fav164", 1);
                            break;
                        case 165:spAdd_int(cx, "fav165", 1);
                            break;
                        case 166:spAdd_int(cx, "fav166", 1);
                            break;
                        case 167:spAdd_int(cx, "fav167", 1);
                            break;
                        case 168:spAdd_int(cx, "fav168", 1);
                            break;
                        case 169:spAdd_int(cx, "fav169", 1);
                            break;
                        case 170:spAdd_int(cx, "fav170", 1);
                            break;
                        case 171:spAdd_int(cx, "fav171", 1);
                            break;
                        case 172:spAdd_int(cx, "fav172", 1);
                            break;
                        case 173:spAdd_int(cx, "fav173", 1);
                            break;
                        case 174:spAdd_int(cx, "fav174", 1);
                            break;
                        case 175:spAdd_int(cx, "fav175", 1);
                            break;
                        case 176:spAdd_int(cx, "fav176", 1);
                            break;
                        case 177:spAdd_int(cx, "fav177", 1);
                            break;
                        case 178:spAdd_int(cx, "fav178", 1);
                            break;
                        case 179:spAdd_int(cx, "fav179", 1);
                            break;
                        case 180:spAdd_int(cx, "fav180", 1);
                            break;
                        case 181:spAdd_int(cx, "fav181", 1);
                            break;
                        case 182:spAdd_int(cx, "fav182", 1);
                            break;
                        case 183:spAdd_int(cx, "fav183", 1);
                            break;
                        case 184:spAdd_int(cx, "fav184", 1);
                            break;
                        case 185:spAdd_int(cx, "fav185", 1);
                            break;
                        case 186:spAdd_int(cx, "fav186", 1);
                            break;
                        case 187:spAdd_int(cx, "fav187", 1);
                            break;
                        case 188:spAdd_int(cx, "fav188", 1);
                            break;
                        case 189:spAdd_int(cx, "fav189", 1);
                            break;
                        case 190:spAdd_int(cx, "fav190", 1);
                            break;
                        case 191:spAdd_int(cx, "fav191", 1);
                            break;
                        case 192:spAdd_int(cx, "fav192", 1);
                            break;
                        case 193:spAdd_int(cx, "fav193", 1);
                            break;
                        case 194:spAdd_int(cx, "fav194", 1);
                            break;
                        case 195:spAdd_int(cx, "fav195", 1);
                            break;
                        case 196:spAdd_int(cx, "fav196", 1);
                            break;
                        case 197:spAdd_int(cx, "fav197", 1);
                            break;
                        case 198:spAdd_int(cx, "fav198", 1);
                            break;
                        case 199:spAdd_int(cx, "fav199", 1);
                            break;
                        case 200:spAdd_int(cx, "fav200", 1);
                            break;
                        case 201:spAdd_int(cx, "fav201", 1);
                            break;
                        case 202:spAdd_int(cx, "fav202", 1);
                            break;
                        case 203:spAdd_int(cx, "fav203", 1);
                            break;
                        case 204:spAdd_int(cx, "fav204", 1);
                            break;
                        case 205:spAdd_int(cx, "fav205", 1);
                            break;
                        case 206:spAdd_int(cx, "fav206", 1);
                            break;
                        case 207:spAdd_int(cx, "fav207", 1);
                            break;
                        case 208:spAdd_int(cx, "fav208", 1);
                            break;
                        case 209:spAdd_int(cx, "fav209", 1);
                            break;
                        case 210:spAdd_int(cx, "fav210", 1);
                            break;
                        case 211:spAdd_int(cx, "fav211", 1);
                            break;
                        case 212:spAdd_int(cx, "fav212", 1);
                            break;
                        case 213:spAdd_int(cx, "fav213", 1);
                            break;
                        case 214:spAdd_int(cx, "fav214", 1);
                            break;
                        case 215:spAdd_int(cx, "fav215", 1);
                            break;
                        case 216:spAdd_int(cx, "fav216", 1);
                            break;
                        case 217:spAdd_int(cx, "fav217", 1);
                            break;
                        case 218:spAdd_int(cx, "fav218", 1);
                            break;
                        case 219:spAdd_int(cx, "fav219", 1);
                            break;
                        case 220:spAdd_int(cx, "fav220", 1);
                            break;
                        case 221:spAdd_int(cx, "fav221", 1);
                            break;
                        case 222:spAdd_int(cx, "fav222", 1);
                            break;
                        case 223:spAdd_int(cx, "fav223", 1);
                            break;
                        case 224:spAdd_int(cx, "fav224", 1);
                            break;
                        case 225:spAdd_int(cx, "fav225", 1);
                            break;
                        case 226:spAdd_int(cx, "fav226", 1);
                            break;
                        case 227:spAdd_int(cx, "fav227", 1);
                            break;
                        case 228:spAdd_int(cx, "fav228", 1);
                            break;
                        case 229:spAdd_int(cx, "fav229", 1);
                            break;
                        case 230:spAdd_int(cx, "fav230", 1);
                            break;

                        // Ids outside 1 to 230, including 0, the special ids 10000 and 20000, and
                        // anything above 230, get no spAdd_int call, so for them the favourite
                        // change lives only in the in-memory Item.
                        default:
                            break;
                    }
                }

                else
                {


                    // Turning a star off swaps the icon before any list change, so the visual
                    // update happens even when the row is about to be removed below.
                    holder.img_favorate.setBackgroundResource(R.drawable.setare_off);
                    // Only when spRead_int returns 4 for the "position" key is the row also
                    // removed from the list; for any other value the row stays and only the icon,
                    // the in-memory value and the stored key change.
                    if (spRead_int(cx, "position")==4)
                    {
                        // Removes the element at the index this row had when it was bound, not a
                        // freshly looked-up index. notifyDataSetChanged then rebinds every visible
                        // row, which gives each one new listeners carrying their current
                        // positions.
                        GameList.remove(position);
                        notifyDataSetChanged();
                    }
                    // The Item was captured before the removal, so the object is still updated
                    // even after it has left the list, and the switch below still runs for its id.
                    list.setfav(0);
                    // Mirrors the switch above with the value 0: the same ids 1 to 230 map to the
                    // same favN keys, so a star turned on and then off ends with spAdd_int having
                    // been called twice for the same key, first with 1 and then with 0.
                    switch (list.getid())
                    {
                        // For example, unstarring the item with id 1 calls spAdd_int with "fav1"
                        // and 0, the same key the first switch used with 1.
                        case 1:spAdd_int(cx, "fav1", 0);
                            break;
                        case 2:spAdd_int(cx, "fav2", 0);
                            break;
                        case 3:spAdd_int(cx, "fav3", 0);
                            break;
                        case 4:spAdd_int(cx, "fav4", 0);
                            break;
                        case 5:spAdd_int(cx, "fav5", 0);
                            break;
                        case 6:spAdd_int(cx, "fav6", 0);
                            break;
                        case 7:spAdd_int(cx, "fav7", 0);
                            break;
                        case 8:spAdd_int(cx, "fav8", 0);
                            break;
                        case 9:spAdd_int(cx, "fav9", 0);
                            break;
                        case 10:spAdd_int(cx, "fav10", 0);
                            break;
                        case 11:spAdd_int(cx, "fav11", 0);
                            break;
                        case 12:spAdd_int(cx, "fav12", 0);
                            break;
                        case 13:spAdd_int(cx, "fav13", 0);
                            break;
                        case 14:spAdd_int(cx, "fav14", 0);
                            break;
                        case 15:spAdd_int(cx, "fav15", 0);
                            break;
                        case 16:spAdd_int(cx, "fav16", 0);
                            break;
                        case 17:spAdd_int(cx, "fav17", 0);
                            break;
                        case 18:spAdd_int(cx, "fav18", 0);
                            break;
                        case 19:spAdd_int(cx, "fav19", 0);
                            break;
                        case 20:spAdd_int(cx, "fav20", 0);
                            break;
                        case 21:spAdd_int(cx, "fav21", 0);
                            break;
                        case 22:spAdd_int(cx, "fav22", 0);
                            break;
                        case 23:spAdd_int(cx, "fav23", 0);
                            break;
                        case 24:spAdd_int(cx, "fav24", 0);
                            break;
                        case 25:spAdd_int(cx, "fav25", 0);
                            break;
                        case 26:spAdd_int(cx, "fav26", 0);
                            break;
                        case 27:spAdd_int(cx, "fav27", 0);
                            break;
                        case 28:spAdd_int(cx, "fav28", 0);
                            break;
                        case 29:spAdd_int(cx, "fav29", 0);
                            break;
                        case 30:spAdd_int(cx, "fav30", 0);
                            break;
                        case 31:spAdd_int(cx, "fav31", 0);
                            break;
                        case 32:spAdd_int(cx, "fav32", 0);
                            break;
                        case 33:spAdd_int(cx, "fav33", 0);
                            break;
                        case 34:spAdd_int(cx, "fav34", 0);
                            break;
                        case 35:spAdd_int(cx, "fav35", 0);
                            break;
                        case 36:spAdd_int(cx, "fav36", 0);
                            break;
                        case 37:spAdd_int(cx, "fav37", 0);
                            break;
                        case 38:spAdd_int(cx, "fav38", 0);
                            break;
                        case 39:spAdd_int(cx, "fav39", 0);
                            break;
                        case 40:spAdd_int(cx, "fav40", 0);
                            break;
                        case 41:spAdd_int(cx, "fav41", 0);
                            break;
                        case 42:spAdd_int(cx, "fav42", 0);
                            break;
                        case 43:spAdd_int(cx, "fav43", 0);
                            break;
                        case 44:spAdd_int(cx, "fav44", 0);
                            break;
                        case 45:spAdd_int(cx, "fav45", 0);
                            break;
                        case 46:spAdd_int(cx, "fav46", 0);
                            break;
                        case 47:spAdd_int(cx, "fav47", 0);
                            break;
                        case 48:spAdd_int(cx, "fav48", 0);
                            break;
                        case 49:spAdd_int(cx, "fav49", 0);
                            break;
                        case 50:spAdd_int(cx, "fav50", 0);
                            break;
                        case 51:spAdd_int(cx, "fav51", 0);
                            break;
                        case 52:spAdd_int(cx, "fav52", 0);
                            break;
                        case 53:spAdd_int(cx, "fav53", 0);
                            break;
                        case 54:spAdd_int(cx, "fav54", 0);
                            break;
                        case 55:spAdd_int(cx, "fav55", 0);
                            break;
                        case 56:spAdd_int(cx, "fav56", 0);
                            break;
                        case 57:spAdd_int(cx, "fav57", 0);
                            break;
                        case 58:spAdd_int(cx, "fav58", 0);
                            break;
                        case 59:spAdd_int(cx, "fav59", 0);
                            break;
                        case 60:spAdd_int(cx, "fav60", 0);
                            break;
                        case 61:spAdd_int(cx, "fav61", 0);
                            break;
                        case 62:spAdd_int(cx, "fav62", 0);
                            break;
                        case 63:spAdd_int(cx, "fav63", 0);
                            break;
                        case 64:spAdd_int(cx, "fav64", 0);
                            break;
                        case 65:spAdd_int(cx, "fav65", 0);
                            break;
                        case 66:spAdd_int(cx, "fav66", 0);
                            break;
                        case 67:spAdd_int(cx, "fav67", 0);
                            break;
                        case 68:spAdd_int(cx, "fav68", 0);
                            break;
                        case 69:spAdd_int(cx, "fav69", 0);
                            break;
                        case 70:spAdd_int(cx, "fav70", 0);
                            break;
                        case 71:spAdd_int(cx, "fav71", 0);
                            break;
                        case 72:spAdd_int(cx, "fav72", 0);
                            break;
                        case 73:spAdd_int(cx, "fav73", 0);
                            break;
                        case 74:spAdd_int(cx, "fav74", 0);
                            break;
                        case 75:spAdd_int(cx, "fav75", 0);
                            break;
                        case 76:spAdd_int(cx, "fav76", 0);
                            break;
                        case 77:spAdd_int(cx, "fav77", 0);
                            break;
                        case 78:spAdd_int(cx, "fav78", 0);
                            break;
                        case 79:spAdd_int(cx, "fav79", 0);
                            break;
                        case 80:spAdd_int(cx, "fav80", 0);
                            break;
                        case 81:spAdd_int(cx, "fav81", 0);
                            break;
                        case 82:spAdd_int(cx, "fav82", 0);
                            break;
                        case 83:spAdd_int(cx, "fav83", 0);
                            break;
                        case 84:spAdd_int(cx, "fav84", 0);
                            break;
                        case 85:spAdd_int(cx, "fav85", 0);
                            break;
                        case 86:spAdd_int(cx, "fav86", 0);
                            break;
                        case 87:spAdd_int(cx, "fav87", 0);
                            break;
                        case 88:spAdd_int(cx, "fav88", 0);
                            break;
                        case 89:spAdd_int(cx, "fav89", 0);
                            break;
                        case 90:spAdd_int(cx, "fav90", 0);
                            break;
                        case 91:spAdd_int(cx, "fav91", 0);
                            break;
                        case 92:spAdd_int(cx, "fav92", 0);
                            break;
                        case 93:spAdd_int(cx, "fav93", 0);
                            break;
                        case 94:spAdd_int(cx, "fav94", 0);
                            break;
                        case 95:spAdd_int(cx, "fav95", 0);
                            break;
                        case 96:spAdd_int(cx, "fav96", 0);
                            break;
                        case 97:spAdd_int(cx, "fav97", 0);
                            break;
                        case 98:spAdd_int(cx, "fav98", 0);
                            break;
                        case 99:spAdd_int(cx, "fav99", 0);
                            break;
                        case 100:spAdd_int(cx, "fav100", 0);
                            break;
                        case 101:spAdd_int(cx, "fav101", 0);
                            break;
                        case 102:spAdd_int(cx, "fav102", 0);
                            break;
                        case 103:spAdd_int(cx, "fav103", 0);
                            break;
                        case 104:spAdd_int(cx, "fav104", 0);
                            break;
                        case 105:spAdd_int(cx, "fav105", 0);
                            break;
                        case 106:spAdd_int(cx, "fav106", 0);
                            break;
                        case 107:spAdd_int(cx, "fav107", 0);
                            break;
                        case 108:spAdd_int(cx, "fav108", 0);
                            break;
                        case 109:spAdd_int(cx, "fav109", 0);
                            break;
                        case 110:spAdd_int(cx, "fav110", 0);
                            break;
                        case 111:spAdd_int(cx, "fav111", 0);
                            break;
                        case 112:spAdd_int(cx, "fav112", 0);
                            break;
                        case 113:spAdd_int(cx, "fav113", 0);
                            break;
                        case 114:spAdd_int(cx, "fav114", 0);
                            break;
                        case 115:spAdd_int(cx, "fav115", 0);
                            break;
                        case 116:spAdd_int(cx, "fav116", 0);
                            break;
                        case 117:spAdd_int(cx, "fav117", 0);
                            break;
                        case 118:spAdd_int(cx, "fav118", 0);
                            break;
                        case 119:spAdd_int(cx, "fav119", 0);
                            break;
                        case 120:spAdd_int(cx, "fav120", 0);
                            break;
                        case 121:spAdd_int(cx, "fav121", 0);
                            break;
                        case 122:spAdd_int(cx, "fav122", 0);
                            break;
                        case 123:spAdd_int(cx, "fav123", 0);
                            break;
                        case 124:spAdd_int(cx, "fav124", 0);
                            break;
                        case 125:spAdd_int(cx, "fav125", 0);
                            break;
                        case 126:spAdd_int(cx, "fav126", 0);
                            break;
                        case 127:spAdd_int(cx, "fav127", 0);
                            break;
                        case 128:spAdd_int(cx, "fav128", 0);
                            break;
                        case 129:spAdd_int(cx, "fav129", 0);
                            break;
                        case 130:spAdd_int(cx, "fav130", 0);
                            break;
                        case 131:spAdd_int(cx, "fav131", 0);
                            break;
                        case 132:spAdd_int(cx, "fav132", 0);
                            break;
                        case 133:spAdd_int(cx, "fav133", 0);
                            break;
                        case 134:spAdd_int(cx, "fav134", 0);
                            break;
                        case 135:spAdd_int(cx, "fav135", 0);
                            break;
                        case 136:spAdd_int(cx, "fav136", 0);
                            break;
                        case 137:spAdd_int(cx, "fav137", 0);
                            break;
                        case 138:spAdd_int(cx, "fav138", 0);
                            break;
                        case 139:spAdd_int(cx, "fav139", 0);
                            break;
                        case 140:spAdd_int(cx, "fav140", 0);
                            break;
                        case 141:spAdd_int(cx, "fav141", 0);
                            break;
                        case 142:spAdd_int(cx, "fav142", 0);
                            break;
                        case 143:spAdd_int(cx, "fav143", 0);
                            break;
                        case 144:spAdd_int(cx, "fav144", 0);
                            break;
                        case 145:spAdd_int(cx, "fav145", 0);
                            break;
                        case 146:spAdd_int(cx, "fav146", 0);
                            break;
                        case 147:spAdd_int(cx, "fav147", 0);
                            break;
                        case 148:spAdd_int(cx, "fav148", 0);
                            break;
                        case 149:spAdd_int(cx, "fav149", 0);
                            break;
                        case 150:spAdd_int(cx, "fav150", 0);
                            break;
                        case 151:spAdd_int(cx, "fav151", 0);
                            break;
                        case 152:spAdd_int(cx, "fav152", 0);
                            break;
                        case 153:spAdd_int(cx, "fav153", 0);
                            break;
                        case 154:spAdd_int(cx, "fav154", 0);
                            break;
                        case 155:spAdd_int(cx, "fav155", 0);
                            break;
                        case 156:spAdd_int(cx, "fav156", 0);
                            break;
                        case 157:spAdd_int(cx, "fav157", 0);
                            break;
                        case 158:spAdd_int(cx, "fav158", 0);
                            break;
                        case 159:spAdd_int(cx, "fav159", 0);
                            break;
                        case 160:spAdd_int(cx, "fav160", 0);
                            break;
                        case 161:spAdd_int(cx, "fav161", 0);
                            break;
                        case 162:spAdd_int(cx, "fav162", 0);
                            break;
                        case 163:spAdd_int(cx, "fav163", 0);
                            break;
                        case 164:spAdd_int(cx, "fav164", 0);
                            break;
                        case 165:spAdd_int(cx, "fav165", 0);
                            break;
                        case 166:spAdd_int(cx, "fav166", 0);
                            break;
                        case 167:spAdd_int(cx, "fav167", 0);
                            break;
                        case 168:spAdd_int(cx, "fav168", 0);
                            break;
                        case 169:spAdd_int(cx, "fav169", 0);
                            break;
                        case 170:spAdd_int(cx, "fav170", 0);
                            break;
                        case 171:spAdd_int(cx, "fav171", 0);
                            break;
                        case 172:spAdd_int(cx, "fav172", 0);
                            break;
                        case 173:spAdd_int(cx, "fav173", 0);
                            break;
                        case 174:spAdd_int(cx, "fav174", 0);
                            break;
                        case 175:spAdd_int(cx, "fav175", 0);
                            break;
                        case 176:spAdd_int(cx, "fav176", 0);
                            break;
                        case 177:spAdd_int(cx, "fav177", 0);
                            break;
                        case 178:spAdd_int(cx, "fav178", 0);
                            break;
                        case 179:spAdd_int(cx, "fav179", 0);
                            break;
                        case 180:spAdd_int(cx, "fav180", 0);
                            break;
                        case 181:spAdd_int(cx, "fav181", 0);
                            break;
                        case 182:spAdd_int(cx, "fav182", 0);
                            break;
                        case 183:spAdd_int(cx, "fav183", 0);
                            break;
                        case 184:spAdd_int(cx, "fav184", 0);
                            break;
                        case 185:spAdd_int(cx, "fav185", 0);
                            break;
                        case 186:spAdd_int(cx, "fav186", 0);
                            break;
                        case 187:spAdd_int(cx, "fav187", 0);
                            break;
                        case 188:spAdd_int(cx, "fav188", 0);
                            break;
                        case 189:spAdd_int(cx, "fav189", 0);
                            break;
                        case 190:spAdd_int(cx, "fav190", 0);
                            break;
                        case 191:spAdd_int(cx, "fav191", 0);
                            break;
                        case 192:spAdd_int(cx, "fav192", 0);
                            break;
                        case 193:spAdd_int(cx, "fav193", 0);
                            break;
                        case 194:spAdd_int(cx, "fav194", 0);
                            break;
                        case 195:spAdd_int(cx, "fav195", 0);
                            break;
                        case 196:spAdd_int(cx, "fav196", 0);
                            break;
                        case 197:spAdd_int(cx, "fav197", 0);
                            break;
                        case 198:spAdd_int(cx, "fav198", 0);
                            break;
                        case 199:spAdd_int(cx, "fav199", 0);
                            break;
                        case 200:spAdd_int(cx, "fav200", 0);
                            break;
                        case 201:spAdd_int(cx, "fav201", 0);
                            break;
                        case 202:spAdd_int(cx, "fav202", 0);
                            break;
                        case 203:spAdd_int(cx, "fav203", 0);
                            break;
                        case 204:spAdd_int(cx, "fav204", 0);
                            break;
                        case 205:spAdd_int(cx, "fav205", 0);
                            break;
                        case 206:spAdd_int(cx, "fav206", 0);
                            break;
                        case 207:spAdd_int(cx, "fav207", 0);
                            break;
                        case 208:spAdd_int(cx, "fav208", 0);
                            break;
                        case 209:spAdd_int(cx, "fav209", 0);
                            break;
                        case 210:spAdd_int(cx, "fav210", 0);
                            break;
                        case 211:spAdd_int(cx, "fav211", 0);
                            break;
                        case 212:spAdd_int(cx, "fav212", 0);
                            break;
                        case 213:spAdd_int(cx, "fav213", 0);
                            break;
                        case 214:spAdd_int(cx, "fav214", 0);
                            break;
                        case 215:spAdd_int(cx, "fav215", 0);
                            break;
                        case 216:spAdd_int(cx, "fav216", 0);
                            break;
                        case 217:spAdd_int(cx, "fav217", 0);
                            break;
                        case 218:spAdd_int(cx, "fav218", 0);
                            break;
                        case 219:spAdd_int(cx, "fav219", 0);
                            break;
                        case 220:spAdd_int(cx, "fav220", 0);
                            break;
                        case 221:spAdd_int(cx, "fav221", 0);
                            break;
                        case 222:spAdd_int(cx, "fav222", 0);
                            break;
                        case 223:spAdd_int(cx, "fav223", 0);
                            break;
                        case 224:spAdd_int(cx, "fav224", 0);
                            break;
                        case 225:spAdd_int(cx, "fav225", 0);
                            break;
                        case 226:spAdd_int(cx, "fav226", 0);
                            break;
                        case 227:spAdd_int(cx, "fav227", 0);
                            break;
                        case 228:spAdd_int(cx, "fav228", 0);
                            break;
                        case 229:spAdd_int(cx, "fav229", 0);
                            break;
                        case 230:spAdd_int(cx, "fav230", 0);
                            break;

                        // As in the first switch, any id outside 1 to 230 leaves persistence
                        // untouched, so only the in-memory fav value and the icon change for those
                        // items.
                        default:
                            break;
                    }
                }
            }
        });
    }
	
	/**
	 * The row count is read straight from the backing list on each call, so the removal inside the
	 * star handler and the list swapped in by updateList both take effect at the next layout pass
	 * after their notify call.
	 */
	@Override
	public int getItemCount() {
		// An empty list yields zero rows and onBindViewHolder is never called; a null list set
		// through the constructor or updateList makes this call throw.
		return GameList.size();
	}



}
