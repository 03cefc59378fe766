/*
 * Displays the remote.png asset found under the folder given by the "brandname" and "remote"
 * extras. Tapping it launches MasterRemoteActivity with "path" set to that same folder. The two
 * extras feed both the image URL and the path, so they must name an existing asset folder for
 * anything to appear.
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

public class Denfoour extends AppCompatActivity {

    private ImageView ivRemote;
    private String brandName,remote,path;
    /**
     * Tap debounce stamp from SystemClock.elapsedRealtime. It starts at 0, so the first tap is
     * normally accepted.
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
        // getStringExtra yields null when an extra is absent, and that null then appears as "null"
        // in the asset URL and the path.
        brandName=getIntent().getStringExtra("brandname");
        remote=getIntent().getStringExtra("remote");
        Glide.with(getApplicationContext())
                .load("file:///android_asset/" +brandName+"/"+ remote+"/remote.png")
                .into(ivRemote);

        path=brandName+"/"+remote;

        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore taps that come too quickly after the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // The stamp is taken again here rather than reused from the check, and only after
                // the check passes.
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), MasterRemoteActivity.class);
                intent.putExtra("path",path);
                startActivity(intent);
            }
        });
    }
}
