/*
 * Serializable record of one video: its URI and a title that starts empty.
 */
package downloads.adapter;

import android.net.Uri;

import java.io.Serializable;

public class VideoItem implements Serializable {

    public Uri uri;
    public String title = "";

}
