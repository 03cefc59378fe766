/*
 * Only inflates activity_privacy_policy; the text shown is whatever that layout holds, which
 * InfoScreensTest checks against R.string.privacy_policy.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvavo.remotecontrolfordvb.R;

/** Shows the privacy policy text. */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
