package com.torvavo.remotecontrolfordvb.activity.Den;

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

public class Denone extends AppCompatActivity {

    private ImageView ivRemote;
    private String brandName, remote, path;
    /**
     * Milliseconds of uptime at the last accepted tap. Keeping it as a field lets the anonymous
     * listener read and update it across taps.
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
        Glide.with(getApplicationContext())
                .load("file:///android_asset/" + brandName + "/" + remote + "/remote.png")
                .into(ivRemote);

        path = brandName + "/" + remote;
        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore taps that come too quickly after the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // Recording the time only here means rejected taps never extend the waiting
                // window.
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);


            }
        });

    }
}
