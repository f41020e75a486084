/* Stand-in for ShareSDK (cn.sharesdk, not served by any registry): a share target backed by a client app;
   share() hands the content to that app with ACTION_SEND, or reports an error when the app is not installed. */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {

    /** The only action this stand-in performs; passed to every listener callback. */
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    protected Platform(Context context, String name, String clientPackage) {
        this.context = context;
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Reports the outcome to the listener on the main thread. */
    public void share(final ShareParams params) {
        // The listener is called on the main thread in this stub, while ShareSDK calls
        // PlatformActionListener from a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                doShare(params);
            }
        });
    }

    private void doShare(ShareParams params) {
        if (!isClientInstalled()) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(
                    name + " client (" + clientPackage + ") is not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(clientPackage);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        String text = params.getText();
        if (params.getUrl() != null) {
            text = (text == null ? "" : text + "\n") + params.getUrl();
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        String imagePath = params.getImagePath();
        if (imagePath != null && new File(imagePath).exists()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        } else {
            intent.setType("text/plain");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    private boolean isClientInstalled() {
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private int shareType;
        private String imagePath;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /**
         * titleUrl is stored but doShare never sends it, unlike ShareSDK, which passes it on to
         * the target platform.
         */
        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
