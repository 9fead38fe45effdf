/*
 * Mutable data holder for one item from the server, with every field a String that stays null
 * until its setter is called. FetchDataTask fills id, title and tipe, and FetchDataTask2 fills id
 * and title.
 */
package com.gardenix.HijabTipsdanTutorial;

/**
 * One item from the server: a tip, a tutorial or one page of a tutorial.
 */
public class Application {
    private String title;
    private String gambar;
    private String id;
    private String tipe;
    private String no;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
