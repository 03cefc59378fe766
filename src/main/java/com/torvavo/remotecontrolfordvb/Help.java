package com.torvavo.remotecontrolfordvb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Screen helpers. Sizes and margins are given in a 1080 x 1920 design space and scaled to the
 * screen size that callers store in width and height.
 */
public class Help {
    public static int width, height;

    public static void FS(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Horizontal values scale by width / 1080; vertical ones by height / 1920, or with byWidth
     * true by width / 1080 too. */
    public static void setSize(View view, int w, int h, boolean byWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = x(w);
        params.height = y(h, byWidth);
        view.setLayoutParams(params);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom, boolean byWidth) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(x(left), y(top, byWidth), x(right), y(bottom, byWidth));
        view.setLayoutParams(params);
    }

    private static int x(int value) {
        return value * width / 1080;
    }

    private static int y(int value, boolean byWidth) {
        return byWidth ? x(value) : value * height / 1920;
    }
}
