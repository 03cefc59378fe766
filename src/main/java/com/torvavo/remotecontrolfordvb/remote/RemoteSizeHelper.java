package com.torvavo.remotecontrolfordvb.remote;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.torvavo.remotecontrolfordvb.Help;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/** Screen size and remote folders for the remote screens. */
public class RemoteSizeHelper {

    /** Records the screen size in pixels, which setSize scales to. */
    public static void getheightandwidth(Activity activity) {
        Help.width = activity.getResources().getDisplayMetrics().widthPixels;
        Help.height = activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** Sizes a view given in the 1080 x 1920 design space, as Help.setSize does. */
    public static void setSize(View view, int w, int h) {
        Help.setSize(view, w, h, false);
    }

    /**
     * The remote folders under assets/brand, in the order the AssetManager lists them; an
     * unreadable folder gives none. Where the list names nested files by their path
     * ("remote1/config.xml"), each folder is taken once from the part before the first '/'.
     */
    public static String[] listAssetFolders(String brand, Context context) {
        Set<String> folders = new LinkedHashSet<>();
        try {
            for (String name : context.getAssets().list(brand)) {
                int slash = name.indexOf('/');
                folders.add(slash < 0 ? name : name.substring(0, slash));
            }
        } catch (IOException e) {
            return new String[0];
        }
        return folders.toArray(new String[0]);
    }
}
