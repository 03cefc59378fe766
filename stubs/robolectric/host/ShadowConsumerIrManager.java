/*
 * Stand-in for the phone's IR emitter under Robolectric, which has no ConsumerIrManager of its
 * own: a shadow that reports an emitter (unless told there is none) and records the last
 * transmit instead of sending it. Registered for every run in robolectric.properties.
 */
package host;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    private boolean hasIrEmitter = true;
    private int lastCarrierFrequency;
    private int[] lastPattern;

    /** Builds the manager without asking for the system's IR service. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasIrEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        lastCarrierFrequency = carrierFrequency;
        lastPattern = pattern.clone();
    }

    /** False makes this phone one without an IR emitter. */
    public void setHasIrEmitter(boolean hasIrEmitter) {
        this.hasIrEmitter = hasIrEmitter;
    }

    public int getLastCarrierFrequency() {
        return lastCarrierFrequency;
    }

    /** The last pattern sent, or null when nothing was sent. */
    public int[] getLastPattern() {
        return lastPattern;
    }
}
