/*
 * Forwards straight to FirstActivity and finishes, so the splash never stays on the back stack.
 */
package com.dorvolin.wzcqgwb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }
}
