/*
 * Shows a remote image from the app's assets at brandname/remote/remote.png, with both parts read
 * from the launching intent's extras, and opens MasterRemoteActivity with that folder as its
 * "path" extra when the image is tapped. onCreate sets the layout and finds ivRemote before init()
 * uses it.
 */
package com.torvavo.remotecontrolfordvb.activity.hathway;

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

public class Hathwayfour extends AppCompatActivity {
    /**
     * Time of the last accepted tap on the elapsed-realtime clock; starting at 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;
    private ImageView ivRemote;
    private String brandName;
    private String remote,path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_remote_type);
        ivRemote=findViewById(R.id.ivRemote);
        init();
    }

    private void init() {
        brandName=getIntent().getStringExtra("brandname");
        remote=getIntent().getStringExtra("remote");

        Glide.with(getApplicationContext()).load("file:///android_asset/" + brandName + "/" + remote +"/remote.png").into(ivRemote);
        // Same folder as the image URL, e.g. brandname "A" and remote "r1" give "A/r1"; a missing
        // extra appears as the text "null".
        path= brandName+"/"+remote;
        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignore repeated taps within the debounce interval
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // Stamped only when a tap is accepted, so rejected taps do not extend the waiting
                // window.
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);

            }
        });
    }
}
