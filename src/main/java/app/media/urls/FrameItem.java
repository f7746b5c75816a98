package app.media.urls;

/**
 * One entry of a frame list: the address of the frame picture.
 */
public class FrameItem {
    public String frameUrl;
}
