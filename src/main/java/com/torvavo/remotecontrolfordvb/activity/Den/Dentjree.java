/*
 * Fills ivRemote with the remote.png stored under the brand and remote folder taken from the
 * intent extras. A tap hands that folder to MasterRemoteActivity as the "path" extra. The layout
 * and ivRemote lookup in onCreate must precede init.
 */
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

public class Dentjree extends AppCompatActivity {
    private ImageView ivRemote;
    private String brandName,remote,path;
    /**
     * Uptime in ms of the last tap that started MasterRemoteActivity. The anonymous listener reads
     * and writes it.
     */
    private long mLastClickTime = 0;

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
        Glide.with(getApplicationContext())
                .load("file:///android_asset/" +brandName+"/"+ remote+"/remote.png")
                .into(ivRemote);

        // Joins the two extras with "/", so "A" and "B" give "A/B", matching the asset folder
        // Glide reads.
        path=brandName+"/"+remote;

        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore taps that come too quickly after the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // Taps rejected by the check leave this stamp unchanged, so the interval is always
                // counted from the last launch.
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                intent.putExtra("path",path);
                startActivity(intent);
            }
        });
    }
}
