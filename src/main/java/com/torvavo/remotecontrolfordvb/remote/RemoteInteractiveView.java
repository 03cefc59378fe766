/*
 * Draws the remote image through the ImageView superclass and, while showButtons is set, each
 * button's outline and name on top. Buttons map to pixels through Button.on at every draw and
 * every touch, so a resize needs no recomputing. The pressed button is held from touch down to
 * touch up, so the listener hears a press and its release for the same button.
 */
package com.torvavo.remotecontrolfordvb.remote;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A remote's image with its buttons over it. Each button's rectangle is a share of the remote's
 * size, so it follows the view's size; a touch down inside one is a press, the touch up its
 * release.
 */
public class RemoteInteractiveView extends AppCompatImageView {
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Button> buttons = new ArrayList<>();
    private boolean showButtons;
    private ButtonsListener buttonsListener;
    /**
     * The button hit by the last touch down, or null when no press is under way; it decides
     * whether later moves are consumed.
     */
    private Button pressed;

    public RemoteInteractiveView(Context context) {
        this(context, null);
    }

    public RemoteInteractiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3);
        outline.setColor(Color.YELLOW);
        label.setColor(Color.WHITE);
        label.setTextAlign(Paint.Align.CENTER);
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
        invalidate();
    }

    public void setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
        invalidate();
    }

    public void setButtonsListener(ButtonsListener buttonsListener) {
        this.buttonsListener = buttonsListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showButtons) {
            return;
        }
        for (Button button : buttons) {
            RectF rect = button.on(getWidth(), getHeight());
            canvas.drawRect(rect, outline);
            // The name fits its button: a third of its height, narrower where the name is long.
            label.setTextSize(rect.height() / 3);
            float textWidth = label.measureText(button.getName());
            // Example: a 120 x 60 px button starts at text size 20; a name measuring 150 px is
            // over 108 (0.9 × 120), so the size becomes 20 × 108 / 150 = 14.4.
            if (textWidth > rect.width() * 0.9f) {
                label.setTextSize(label.getTextSize() * rect.width() * 0.9f / textWidth);
            }
            // Adding a third of the text size to the centre moves the baseline down, so the
            // letters sit roughly centred in the button.
            canvas.drawText(button.getName(), rect.centerX(), rect.centerY() + label.getTextSize() / 3, label);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first button in list order that holds the point wins, so an overlap goes to
                // the earlier button; returning false for a touch outside every button leaves the
                // event to the views beneath.
                for (Button button : buttons) {
                    if (button.on(getWidth(), getHeight()).contains(event.getX(), event.getY())) {
                        pressed = button;
                        if (buttonsListener != null) {
                            buttonsListener.remoteButtonPressed(this, button);
                        }
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel without a press under way still returns true and calls no
                // listener.
                if (pressed != null && buttonsListener != null) {
                    buttonsListener.remoteButtonReleased(this, pressed);
                }
                pressed = null;
                return true;
            default:
                // Moves are consumed only during a press, and the press is kept even when the
                // finger leaves the button.
                return pressed != null;
        }
    }

    /** A named button; its rectangle is given as shares (0 to 1) of the remote's width and height. */
    public static class Button {
        private final String name;
        private final RectF share;

        public Button(String name, RectF share) {
            this.name = name;
            this.share = share;
        }

        public String getName() {
            return name;
        }

        RectF on(int width, int height) {
            return new RectF(share.left * width, share.top * height, share.right * width, share.bottom * height);
        }
    }

    public interface ButtonsListener {
        void remoteButtonPressed(RemoteInteractiveView remoteInteractiveView, Button button);

        void remoteButtonReleased(RemoteInteractiveView remoteInteractiveView, Button button);
    }
}
