/*
 * Shows the activity_adim_action layout and nothing else; it keeps no state and handles no input.
 */
package com.NORTAZA.beautystation.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.NORTAZA.beautystation.R;

public class AdimAction extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adim_action);
    }
}
