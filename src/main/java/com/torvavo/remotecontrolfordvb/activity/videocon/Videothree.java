/*
 * Displays a single remote's image from the asset folder named by the "brandname" and "remote"
 * intent extras. Tapping the image launches MasterRemoteActivity with that folder path. init reads
 * the extras once and stores the path in a field that the click listener reuses later.
 */
package com.torvavo.remotecontrolfordvb.activity.videocon;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.activity.MasterRemoteActivity;
import com.torvavo.remotecontrolfordvb.activity.Utils25;

public class Videothree extends AppCompatActivity {
    private String remote;
    private String brandName;
    private ImageView ivRemote;
    private String path;
    /**
     * Holds the elapsedRealtime of the last tap that was let through; starting at zero means the
     * first tap is never blocked.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_remote_type);
        ivRemote = findViewById(R.id.ivRemote);
        // Runs only after ivRemote is assigned, since init needs that view for both Glide and the
        // listener.
        init();
    }

    private void init() {
        brandName = getIntent().getStringExtra("brandname");
        remote = getIntent().getStringExtra("remote");
        Glide.with(getApplicationContext()).load("file:///android_asset/" + brandName + "/" + remote + "/remote.png").into(ivRemote);
        path = brandName + "/" + remote;
        ivRemote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ignores repeat taps arriving less than Utils25.Const milliseconds after the last
                // accepted one, which keeps rapid taps from stacking several MasterRemoteActivity
                // screens.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                // Passes brandName/remote, for example A/R1, so the next screen works in the same
                // folder whose image was shown.
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });
    }
}
