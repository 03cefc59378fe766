/*
 * This fragment inflates the same layout as the Dvb activities, shows the remote picture named by
 * its arguments and opens MasterRemoteActivity with a "path" extra when the picture is tapped.
 * Before init runs, onCreateView passes the host activity to Help.FS and stores the screen size in
 * pixels in Help's static width and height fields. The values "brandname" and "remote" come from
 * getArguments rather than from an intent.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.torvavo.remotecontrolfordvb.Help;
import com.torvavo.remotecontrolfordvb.R;

public class FragmentRemoteType extends Fragment {
    AppCompatImageView backme;
    FrameLayout myfrma;

    private ImageView ivRemote;
    private String brandName, remote, path;
    private long mLastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_type, container, false);
        Help.FS(getActivity());
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;
        ivRemote = view.findViewById(R.id.ivRemote);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        Bundle bundle = getArguments();
        // With no arguments, brandName and remote stay null, and the string concatenations below
        // then produce "null/null" for both the image URL and the path.
        if (bundle != null) {
            brandName = bundle.getString("brandname");
            remote = bundle.getString("remote");
        }
        Glide.with(getActivity()).load("file:///android_asset/" + brandName + "/" + remote + "/remote.png").into(ivRemote);
        path = brandName + "/" + remote;
        ivRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap within Utils25.Const of the last accepted one, by elapsedRealtime, is
                // ignored, so a rapid double tap opens the remote screen once.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getContext(), MasterRemoteActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });
    }
}
