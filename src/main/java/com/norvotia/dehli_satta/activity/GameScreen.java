/*
 * One screen switches among the Jodi, Haruf and Crossing game fragments: each button builds a new
 * fragment and swaps it into game_container, so whatever was entered in the shown game is lost
 * when another button is pressed.
 */
package com.norvotia.dehli_satta.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.fragments.CrossingFragment;
import com.norvotia.dehli_satta.fragments.HarufFragment;
import com.norvotia.dehli_satta.fragments.JodiFragment;

/**
 * Hosts the three games of the market stored in the session; it opens on Jodi.
 */
public class GameScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_screen);
        findViewById(R.id.btn_jodi).setOnClickListener(v -> openFragment(new JodiFragment()));
        findViewById(R.id.btn_haruf).setOnClickListener(v -> openFragment(new HarufFragment()));
        findViewById(R.id.btn_crossing).setOnClickListener(v -> openFragment(new CrossingFragment()));
        // Only on a fresh start; after recreation the fragment manager restores the shown game,
        // and adding Jodi again would replace it.
        if (savedInstanceState == null) {
            openFragment(new JodiFragment());
        }
    }

    private void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.game_container, fragment).commit();
    }
}
