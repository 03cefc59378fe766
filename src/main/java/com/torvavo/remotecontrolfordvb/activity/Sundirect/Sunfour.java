/*
 * Same as Sunfive: shows the remote image for the brand and remote in its extras, and a tap opens
 * MasterRemoteActivity with that folder as the "path" extra. It reuses the fragment_remote_type
 * layout as a full activity.
 */
package com.torvavo.remotecontrolfordvb.activity.Sundirect;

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

public class Sunfour extends AppCompatActivity {
    private ImageView ivRemote;
    private String brandName, remote;
    private String path;
    /**
     * Its own debounce stamp, separate from the one in Sundirectremote.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_remote_type);
        ivRemote = findViewById(R.id.ivRemote);
        // init must run after ivRemote is found, because it loads into it and sets its listener.
        init();
    }

    //function init
    private void init() {
        brandName = getIntent().getStringExtra("brandname");
        remote = getIntent().getStringExtra("remote");
        Glide.with(getApplicationContext()).load("file:///android_asset/" + brandName +
                "/" + remote + "/remote.png").into(ivRemote);
        // The same folder without the asset prefix or file name, "B/R" in that example.
        path = brandName + "/" + remote;
        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                i.putExtra("path", path);
                startActivity(i);
            }
        });
    }
}
