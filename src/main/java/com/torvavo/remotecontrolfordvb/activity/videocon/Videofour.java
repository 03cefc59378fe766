/*
 * Loads the picture at assets brand/remote/remote.png, built from the "brandname" and "remote"
 * intent extras, into ivRemote. Tapping the picture passes the bare brand/remote path to
 * MasterRemoteActivity.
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

public class Videofour extends AppCompatActivity {
    private String brandName, remote;
    private ImageView ivRemote;
    private String path;
    private long mLastClickTime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_remote_type);
        ivRemote = findViewById(R.id.ivRemote);
        init();
    }

    private void init()
    {
        brandName = getIntent().getStringExtra("brandname");
        remote = getIntent().getStringExtra("remote");
        Glide.with(getApplicationContext()).load("file:///android_asset/" + brandName + "/" + remote + "/remote.png").into(ivRemote);
        // This path is the "path" extra; it has neither the asset prefix nor remote.png.
        path = brandName + "/" + remote;
        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity's own mLastClickTime debounces the taps, so only the first of two
                // taps within Utils25.Const milliseconds starts an activity.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const){
                    return;
                }
                mLastClickTime=SystemClock.elapsedRealtime();
                Intent  intent = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });
    }
}
