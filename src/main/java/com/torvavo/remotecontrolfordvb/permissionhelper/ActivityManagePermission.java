package com.torvavo.remotecontrolfordvb.permissionhelper;

import androidx.appcompat.app.AppCompatActivity;

/** Base activity of the splash screen. */
public class ActivityManagePermission extends AppCompatActivity {
}
