// Replaces B4A's MediaPlayerWrapper: android.media.MediaPlayer playing a file or an asset.
// Written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
    private MediaPlayer mp;
    private boolean prepared;

    public void Initialize() {
        Release();
        mp = new MediaPlayer();
    }

    /**
     * eventName is ignored here, so no Complete event is raised when playback ends; B4A's
     * Initialize2 uses it to raise <event>_Complete.
     */
    public void Initialize2(BA ba, String eventName) {
        Initialize();
    }

    public void Load(String dir, String file) throws Exception {
        mp.reset();
        prepared = false;
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            mp.setDataSource(new java.io.File(dir, file).getPath());
        }
        mp.prepare();
        prepared = true;
    }

    public void Play() { mp.start(); }

    public void Stop() {
        if (mp != null && prepared)
            mp.stop();
        prepared = false;
    }

    public void Release() {
        if (mp != null)
            mp.release();
        mp = null;
        prepared = false;
    }

    public void SetVolume(float left, float right) { mp.setVolume(left, right); }

    public void setLooping(boolean loop) { mp.setLooping(loop); }

    public int getDuration() { return mp.getDuration(); }
}
