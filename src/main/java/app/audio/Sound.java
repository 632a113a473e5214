package app.audio;

import app.core.GameUtil;

/** Plays sound handles unless muted; the mute choice is saved. */
public class Sound {
    public static boolean muted = GameUtil.loadBoolean("muted", false);
    /** Told of every mute change (one slot). */
    public static MuteListener muteListener;

    public interface MuteListener {
        void onMuteChanged(boolean isMute);
    }

    /** Does nothing when muted or when the sound is not loaded yet. */
    public static void play(com.badlogic.gdx.audio.Sound sound) {
        if (!muted && sound != null)
            sound.play();
    }

    public static void toggleMute() {
        muted = !muted;
        GameUtil.saveBoolean("muted", muted);
        if (muteListener != null)
            muteListener.onMuteChanged(muted);
    }
}
