/*
 * Shows the remote-control image for one brand and remote pair and, when it is tapped, opens
 * MasterRemoteActivity with that pair's asset folder. onCreate sets the layout and finds the image
 * view, then init reads the intent extras, loads the image and attaches the tap handler.
 */
package com.torvavo.remotecontrolfordvb.activity.sitidigital;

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

public class Sitiseven extends AppCompatActivity {

    private String brandName, remote;
    private ImageView ivRemote;
    private String path;
    /**
     * Uptime in ms of the last accepted tap; starting at 0, a tap is only dropped while device
     * uptime is itself below Utils25.Const.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_remote_type);
        ivRemote = findViewById(R.id.ivRemote);
        init();
    }

    private void init() {

        brandName = getIntent().getStringExtra("brandname");
        remote = getIntent().getStringExtra("remote");

        Glide.with(getApplicationContext()).load("file:///android_asset/" + brandName + "/" + remote + "/remote.png").into(ivRemote);

        path = brandName + "/" + remote;

        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore taps that follow the previous one too quickly
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });
    }
}
