package com.zaltano.bedwars.newmap.model;

/** A map of the server's list; two mods are equal when their ids are. */
public class Mod {

    private int id;

    private String title;

    private String description;

    private Thumbnail thumbnail;

    /**
     * A URL; its last path segment names the local copy.
     */
    private String file;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public String getFile() {
        return file;
    }

    /**
     * Equality by id only; hashCode returns the id to match.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Mod && ((Mod) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /** The mod's picture. */
    public static class Thumbnail {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
