package app.media.urls;

/**
 * One saved photo of the album: its file name and absolute path.
 */
public class SavedImage {
    public String name;
    public String path;

    public SavedImage(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
