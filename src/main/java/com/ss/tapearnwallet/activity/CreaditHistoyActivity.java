/*
 * Displays the credit history screen, which MainActivity opens from the credits box, by inflating
 * activity_creadit_histoy.
 */
package com.ss.tapearnwallet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ss.tapearnwallet.R;

public class CreaditHistoyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creadit_histoy);
    }
}
