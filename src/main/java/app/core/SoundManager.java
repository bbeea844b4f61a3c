package app.core;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import tennis.GameOptions;

public class SoundManager {
    public static final int SOUND_TITLE = 0;
    public static final int SOUND_APP = 1;
    public static final int SOUND_FAULT = 2;
    public static final int SOUND_OUT = 3;
    public static final int SOUND_WINNER = 4;
    public static final int TONE_LOW = 5;
    public static final int TONE_HIGH = 6;
    private static final int TONE_UNUSED = 7; // Unused tone constant
    public static String lastError = "";

    private static final String[] SOUND_FILES = {
        "/sound/title.mid",
        "/sound/app.amr",
        "/sound/fault.amr",
        "/sound/out.amr",
        "/sound/winner.mid"
    };

    private static final String[] SOUND_TYPES = {
        "audio/midi",
        "audio/amr",
        "audio/amr",
        "audio/amr",
        "audio/midi"
    };

    private GameOptions options = null;
    private Player[] players;
    private VolumeControl[] volumeControls;

    public SoundManager(GameOptions options) {
        this.options = options;
        initPlayers();
    }

    private void initPlayers() {
        // Both arrays are indexed by sound id 0 to 4, matching SOUND_FILES and SOUND_TYPES.
        players = new Player[5];
        volumeControls = new VolumeControl[5];

        for (int i = 0; i < 5; i++) {
            try {
                InputStream is = getClass().getResourceAsStream(SOUND_FILES[i]);
                players[i] = Manager.createPlayer(is, SOUND_TYPES[i]);
                players[i].setLoopCount(1);
                players[i].prefetch();
                volumeControls[i] = (VolumeControl)players[i].getControl("VolumeControl");
                volumeControls[i].setLevel(options.volume);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } // End of for (int i = 0; i < 5; i++) {
    }

    public void playSound(int soundId) {
        // Volume 0 mutes both files and tones. stopSound and releaseAll still work while muted.
        if(options.volume == 0) return; // Sound off

        try {
            // Ids from TONE_LOW upward use Manager.playTone and no Player. An id with no case,
            // such as 7, plays note 0.
            if(soundId >= TONE_LOW) {
                // Play tone
                int pitch = 0;
                switch(soundId) {
                    case TONE_HIGH:
                        pitch = 80;
                        break;
                    case TONE_LOW:
                        pitch = 70;
                        break;
                } // End of switch (soundId)
                // Manager.playTone takes a MIDI note (0 to 127), a duration in milliseconds and a
                // volume of 0 to 100, so each tone lasts 80 ms.
                Manager.playTone(pitch, 80, options.volume);
            } else {
                // Play sound file
                if(players[soundId] != null) {
                    // A sound that is already playing is left running rather than restarted.
                    if (players[soundId].getState() != Player.STARTED) {
                        // The level is reapplied on every start where the player has a volume
                        // control, so volume changes made since loading take effect.
                        if(volumeControls[soundId] != null)
                            volumeControls[soundId].setLevel(options.volume);
                        players[soundId].start();
                    } // End of if (players[soundId].getState() != Player.STARTED) {
                } // End of if (players[soundId] != null) {
            } // End of if (soundId >= TONE_LOW) {
        } catch (Exception e) {
            e.printStackTrace();
            // Only failures in playSound are recorded here. Each one replaces the previous text.
            lastError = e.toString();
        }
    }

    public void stopSound(int soundId) {
        // Tones cannot be stopped, so tone ids are ignored.
        if(soundId < TONE_LOW) {
            if(players[soundId] == null) return;
            try {
                if(players[soundId].getState() == Player.STARTED) {
                    players[soundId].stop();
                } // End of if (players[soundId].getState() == Player.STARTED) {
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void updateVolume() {
        for(int i = 0; i < 5; i++) {
            if(volumeControls[i] != null) {
                try {
                    volumeControls[i].setLevel(options.volume);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } // End of try-catch
            } // End of if (volumeControls[i] != null) {
        } // End of for (int i = 0; i < 5; i++) {
    }

    public void releaseAll() {
        for(int i = 0; i < 5; i++) {
            if(players[i] != null) {
                try {
                    // Each player is stopped before it is closed. A failure on one player does not
                    // keep the rest from being released.
                    stopSound(i);
                    players[i].close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } // End of try-catch
            } // End of if (players[i] != null) {
        } // End of for (int i = 0; i < 5; i++) {
    }
}
