/*
 * Mode select: each of the three buttons plays the click sound and starts the game, and the extra
 * it adds or leaves out picks the level.
 */
package com.melverio.game.superman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.superman.game.GameActivity;
import com.melverio.game.superman.game.Level;

/**
 * Mode select: City and Christmas pass their level; Story passes none, which is story mode.
 */
public class SelectModeActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.select_mode);
        findViewById(R.id.mode_city).setOnClickListener(this);
        findViewById(R.id.mode_christmas).setOnClickListener(this);
        findViewById(R.id.mode_story).setOnClickListener(this);
    }

    public void onClick(View view) {
        // The click sound goes through the factory, so the sound option is honoured.
        SoundManagerFactory.getInstance(this).playSoundEffect(SoundManager.MusicType.BtnClick);
        Intent intent = new Intent(this, GameActivity.class);
        // There is no case for the story button, so its intent goes out with no game_mode extra,
        // and GameActivity reads that null as story mode; any other id would do the same.
        switch (view.getId()) {
            case R.id.mode_city:
                intent.putExtra("game_mode", Level.City);
                break;
            case R.id.mode_christmas:
                intent.putExtra("game_mode", Level.Christmas);
                break;
        }
        startActivity(intent);
    }
}
