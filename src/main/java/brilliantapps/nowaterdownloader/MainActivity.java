/*
 * Shows the intro string in the intro text view and opens DownloadsActivity when the downloads
 * button is clicked.
 */
package brilliantapps.nowaterdownloader;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.TextHelpers;

import com.brilliantapps.nowaterdownloader.R;

/**
 * The launcher: a line of text and a button that opens the downloaded videos.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextHelpers.setTextFromResId(this, R.string.intro, findViewById(R.id.intro_text));
        // A plain explicit intent with no extras, since DownloadsActivity reads its own folder on
        // resume.
        findViewById(R.id.downloads_button).setOnClickListener(
                view -> startActivity(new Intent(this, DownloadsActivity.class)));
    }
}
