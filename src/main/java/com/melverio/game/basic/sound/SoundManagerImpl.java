/*
 * Plays game audio through two Android players. A SoundPool loads every MusicType effect when the
 * instance is built and writes each pool id back onto its constant, which playSoundEffect then
 * reads. A MediaPlayer loops one background track opened from the app assets. getInstance creates
 * one shared instance on first use. playBackground swaps tracks only when the requested name
 * differs from the static music_name, and stopBackground only pauses, so a later playBackground
 * resumes the same track.
 */
package com.melverio.game.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class SoundManagerImpl implements SoundManager {

    public static final String BACKGROUND_MUSIC_NAME = "background.ogg";
    public static final String C__BACKGROUND_MUSIC_NAME = "c__background.ogg";
    /**
     * The first Context given to getInstance is kept for the life of this instance.
     */
    private static SoundManagerImpl INSTANCE;
    private Context _ctx;
    private MediaPlayer player;
    private static String music_name;
    protected SoundPool _soundPool;
    private float streamVolume;

    /**
     * The check is repeated inside the lock so that two threads which both saw null cannot build
     * two pools; ctx is ignored once the instance exists.
     */
    public static SoundManagerImpl getInstance(Context ctx) {
        if (INSTANCE == null) {
            synchronized (SoundManagerImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SoundManagerImpl(ctx);
                }
            }
        }
        return INSTANCE;
    }

    private SoundManagerImpl(Context ctx) {

        _ctx = ctx;
        // Up to 8 effect streams can play at once on the music stream.
        _soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        MusicType[] allTypes = MusicType.values();
        for (MusicType type : allTypes) {
            int resId = type.getResid();
            // load returns an id at once, with priority 1, and that id is what playSoundEffect
            // later passes to play.
            int id = _soundPool.load(ctx, resId, 1);
            type.setSoundId(id);
        }
        // Full volume (1.0) is used for both the left and right channels.
        streamVolume = 1;
    }

    public void playSoundEffect(MusicType type) {
        // Arguments are left and right volume, priority 1, loop 0 (play once) and rate 1f (normal
        // speed).
        _soundPool.play(type.getSoundId(), streamVolume, streamVolume, 1, 0,
                1f);
    }

    private void setMusicName(String name) {
        music_name = name;
    }

    private void setMusic(String name) {
        // The old player is stopped and released first, so only one background track exists at a
        // time.
        if (player != null) {
            player.stop();
            player.release();
        }
        Context context = _ctx.getApplicationContext();

        try {
            AssetManager asmgr = context.getAssets();
            AssetFileDescriptor afd = asmgr.openFd(name);
            // The name is recorded once openFd has found the asset.
            setMusicName(name);
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            // The descriptor can be closed once setDataSource has taken its file descriptor,
            // offset and length.
            afd.close();
            player.setLooping(true);

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // prepare is synchronous and must finish before start is allowed.
            player.prepare();

        } catch (IOException e) {
            // The IOException is only logged, which leaves the player unprepared for
            // playBackground to catch later.
            e.printStackTrace();
        }
    }

    public void release() {
        _soundPool.release();
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public void playBackground(String bg_music) {

        // Only the two known names load a track. For example, with background.ogg playing, a call
        // with c__background.ogg swaps players, while a repeat call with background.ogg just
        // resumes. Any other name keeps the current track.
        if (!bg_music.equals(music_name)) {
            if (bg_music.equals(BACKGROUND_MUSIC_NAME)) {
                setMusic(BACKGROUND_MUSIC_NAME);
            } else if (bg_music.equals(C__BACKGROUND_MUSIC_NAME)) {
                setMusic(C__BACKGROUND_MUSIC_NAME);
            }
        }
        try {
            // An IllegalStateException from an unprepared player is caught here.
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopBackground() {
        // pause keeps the playback position, so the next start continues from there.
        if (player.isPlaying()) {
            player.pause();
        }
    }

}
