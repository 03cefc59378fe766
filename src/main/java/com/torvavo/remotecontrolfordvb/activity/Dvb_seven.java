/*
 * Shows a remote picture chosen by the "brandname" and "remote" intent extras, and opens
 * MasterRemoteActivity for the same asset folder when the picture is tapped. onCreate must bind
 * ivRemote before init runs, because init loads the image into it and attaches the tap listener.
 * The image URL and the "path" extra handed on are both built from the folder brandName/remote.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torvavo.remotecontrolfordvb.R;

public class Dvb_seven extends AppCompatActivity {

    private ImageView ivRemote;
    private String brandName, remote, path;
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
                // A tap that comes sooner than Utils25.Const after the last accepted one, measured
                // with the boot-relative clock, is dropped, so a quick double tap starts the
                // remote screen only once.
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
