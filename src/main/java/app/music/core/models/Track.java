package app.music.core.models;

/**
 * One catalogue entry: the artist shown under the title, the title, the art and the stream URL.
 */
public class Track {
    public String subtitle;
    public String title;
    public int imageRes;
    public String url;

    public Track(String subtitle, String title, int imageRes, String url) {
        this.subtitle = subtitle;
        this.title = title;
        this.imageRes = imageRes;
        this.url = url;
    }
}
