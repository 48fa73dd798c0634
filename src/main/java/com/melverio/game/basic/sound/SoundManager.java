/*
 * Defines the game's audio contract: one background track chosen by name, and short effects named
 * by MusicType constants. Each MusicType holds a raw resource id fixed when the constant is built,
 * plus a sound id that an implementation assigns after loading that resource and then uses for
 * playback. The sound id lives on the enum constants, so it is shared by all code in the process.
 */
package com.melverio.game.basic.sound;

import com.melverio.score.R;

public interface SoundManager {

    void playBackground(String bg_music);

    void stopBackground();

    /**
     * Plays the effect whose sound id was earlier stored on the constant by the implementation.
     */
    void playSoundEffect(final MusicType musicType);

    /**
     * Frees the effect and background players; later playback calls need a fresh manager.
     */
    void release();
    
    /**
     * Each constant maps one effect name to one raw audio resource.
     */
    public static enum MusicType {        
        Jump(R.raw.jump),
        HitBadguy(R.raw.hit_badguy),
        HitMammal(R.raw.hit_mammal),
        HitBird(R.raw.hit_bird),
        Shell_on(R.raw.shell_on),
        Shell_off(R.raw.shell_off),
        Trans_Stoneman(R.raw.trans_stoneman),
        Trans_Waterman(R.raw.trans_waterman),
        Trans_fireman(R.raw.trans_fireman),
        Die(R.raw.die),
        Land(R.raw.land),
        Trans_Waterman_jump(R.raw.trans_waterman_jump),
        Trans_Water_slip(R.raw.trans_waterman_slip),
        Throw_dart(R.raw.throw_dart),
        HitDart(R.raw.hit_dart),
        HitFlowerpot(R.raw.hit_flowerpot),
        Record(R.raw.record),
        
        Trans_Stoneman_run(R.raw.trans_stoneman_run),
        Trans_Stoneman_stop(R.raw.trans_stoneman_stop),
        HitBalcony(R.raw.hit_balcony),
        Trans_Fireman_fly(R.raw.trans_fireman_fly),
        Firecrackers(R.raw.firecrackers),
        
        BtnClick(R.raw.btn_click),
        Printer(R.raw.printer),
        
        Chr_Hit_candy(R.raw.c__hit_candy),
        Chr_Hit_snowball(R.raw.c__throw_snowball),
        Chr_Hit_gift(R.raw.c__hit_gift),
        Chr_Hit_deer(R.raw.c__hit_deer),
        Chr_Hit_ice(R.raw.c__hit_ice),
        Chr_Hit_snowman(R.raw.c__hit_snowman),
        
        Chr_Shell_on(R.raw.c__shell_on),
        Chr_Shell_off(R.raw.c__shell_off),
        Chr_Throw_snowball(R.raw.c__throw_snowball),
        Chr_Hit_christmastree(R.raw.c__hit_christmastree),
        
        Chr_Trans_candyman(R.raw.c__transcandyman),
        Chr_Trans_deerman(R.raw.c__transdeerman),
        Chr_Trans_deerman_walk(R.raw.c__transdeerman_walk),
        Chr_Trans_snowballman_scroll(R.raw.c__transsnowballman_scroll),
        Chr_Trans_snowballman_bang(R.raw.c__transsnowballman_bang),
        Chr_Trans_snowballman(R.raw.c__transsnowballman),
        ;
                
        /**
         * Only the resource id is set here; the sound id stays 0 until setSoundId runs.
         */
        private MusicType(int resid){
            _resid = resid;
        }
        
        public int getResid(){
            return _resid;
        }
        
        /**
         * The constant is a single shared object, so this value is seen by every caller, and a
         * later call overwrites it.
         */
        public void setSoundId(int id){
            _soundId = id;
        }
        
        public int getSoundId(){
            return _soundId;
        }
        
        private int _resid;
        /**
         * Defaults to 0 until an implementation assigns the id it got from loading the resource.
         */
        private int _soundId;
    }


}
