/*
 * The start. Shows HomeFragment under the toolbar; the Favorites item shows GridFragment in its
 * place, and back returns to the home screen.
 */
package com.dratanor.freehotmoviehub;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.services.fragment.GridFragment;
import com.services.fragment.HomeFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Only on a first start: after recreation the fragment manager restores the fragment
        // already in the container, so adding here again would put a second HomeFragment on top of
        // it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            // Each tap replaces whatever fragment is showing and records the transaction on the
            // back stack, so back undoes it and restores the previous screen; repeated taps stack
            // one entry apiece.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new GridFragment())
                    .addToBackStack(null).commit();
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
