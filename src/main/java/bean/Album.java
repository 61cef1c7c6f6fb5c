package bean;

import java.util.List;

/**
 * Album kept in SharedPreferences as JSON: id "Private" is the private album, id "" the add tile.
 */
public class Album {
    public String id;
    public String name;
    /**
     * Stored as given; the constructor does no null check.
     */
    public List<String> paths;

    public Album(String id, String name, List<String> paths) {
        this.id = id;
        this.name = name;
        this.paths = paths;
    }
}
