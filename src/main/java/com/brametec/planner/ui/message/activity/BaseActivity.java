package com.brametec.planner.ui.message.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat screens that set up their own content view (the message context menu).
 */
public class BaseActivity extends AppCompatActivity {
}
