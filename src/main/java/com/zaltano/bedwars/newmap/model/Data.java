package com.zaltano.bedwars.newmap.model;

import java.util.List;

/** The data server's answer: the AppMetrica API key and the mods. */
public class Data {

    /**
     * Gson fills fields by name; a field missing from the JSON stays null.
     */
    private String appmetrica;

    private List<Mod> data;

    public String getAppmetrica() {
        return appmetrica;
    }

    public List<Mod> getData() {
        return data;
    }
}
