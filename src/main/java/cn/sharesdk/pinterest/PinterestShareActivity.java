package cn.sharesdk.pinterest;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.FakeActivity;

public class PinterestShareActivity extends FakeActivity{

    private PlatformActionListener listener;
    private Platform platform;
    private Intent i;

    public void setCallback(Platform platform, PlatformActionListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void setIntent(Intent i) {
        this.i = i;
    }

    @Override
    public void onCreate() {
        // With no intent to start, the error is reported and the page closes.
        if(i==null){
            if (listener != null) {
                listener.onError(platform, Platform.ACTION_SHARE, new Throwable("Share Intent is Empty"));
            }
            finish();
            return;
        }

        try {
            // A launch failure, such as no app handling the action, goes to onError.
            startActivity(i);
        } catch(Throwable t) {
            if (listener != null) {
                listener.onError(platform, Platform.ACTION_SHARE, t);
            }
        }

        // Always closes, so this page never stays on screen after handing off.
        finish();
    }

}
