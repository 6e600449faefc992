/*
 * Launches a prepared share intent from a FakeActivity shell and then closes the shell.
 * setCallback and setIntent must be called before show, because onCreate reads both.
 */
package cn.sharesdk.pinterest;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.FakeActivity;

public class PinterestShareActivity extends FakeActivity{

    private PlatformActionListener listener;
    private Platform platform;
    private Intent intent;

    public void setCallback(Platform platform, PlatformActionListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void onCreate() {
        // A null intent is reported as a share error, and nothing is started.
        if(intent==null){
            if (listener != null) {
                listener.onError(platform, Platform.ACTION_SHARE, new Throwable("Share Intent is Empty"));
            }
            finish();
            return;
        }

        try {
            startActivity(intent);
        } catch(Throwable t) {
            if (listener != null) {
                listener.onError(platform, Platform.ACTION_SHARE, t);
            }
        }

        // Finishes whether or not startActivity succeeded, so the shell never stays open.
        finish();
    }

}
