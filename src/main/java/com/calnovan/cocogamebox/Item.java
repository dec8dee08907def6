package com.calnovan.cocogamebox;

/**
 * One entry of the game list. id 10000 is a sponsor slot and 20000 a store row; avatar is a
 * drawable id, fav the stored favourite flag, type "online", "offline" or "jello", orientation
 * "port", "land" or "", and link the game page or the store package id. The category is only
 * read by Menu's list builders, from their own keys, so the item does not keep it.
 */
public class Item {
    private final int id, avatar;
    private int fav;
    private final String type, name, orientation, link;

    public Item(int id, int avatar, int fav, String type, String category, String name, String orientation, String link) {
        this.id = id;
        this.avatar = avatar;
        this.fav = fav;
        this.type = type;
        this.name = name;
        this.orientation = orientation;
        this.link = link;
    }

    public int getid() {
        return id;
    }

    public int getuAvatar() {
        return avatar;
    }

    public int getfav() {
        return fav;
    }

    public void setfav(int fav) {
        this.fav = fav;
    }

    public String gettype() {
        return type;
    }

    public String getuName() {
        return name;
    }

    public String orien() {
        return orientation;
    }

    public String getulink() {
        return link;
    }
}
