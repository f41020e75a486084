/* Stand-in for ShareSDK OnekeyShare (cn.sharesdk, not served by any registry): stores the share content and shows
   a plain Dialog panel with one clickable row (logo + label) per custom item. */
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {

    private String title;
    private String text;
    private String siteUrl;
    private String url;
    private String titleUrl;
    private String imagePath;
    private final List<CustomItem> customItems = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
        customItems.add(new CustomItem(enableLogo, label, listener));
    }

    /**
     * This stub lists only the custom items, and never shares the title, text and URLs set above.
     * ShareSDK's OnekeyShare panel also offers the SDK's platforms and shares that content.
     */
    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        for (final CustomItem item : customItems) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            ImageView logo = new ImageView(context);
            logo.setImageBitmap(item.logo);
            TextView label = new TextView(context);
            label.setText(item.label);
            row.addView(logo);
            row.addView(label);
            View.OnClickListener onTap = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    item.listener.onClick(v);
                }
            };
            row.setClickable(true);
            row.setOnClickListener(onTap);
            label.setOnClickListener(onTap);
            panel.addView(row);
        }
        dialog.setContentView(panel);
        dialog.show();
    }

    private static final class CustomItem {
        final Bitmap logo;
        final String label;
        final View.OnClickListener listener;

        CustomItem(Bitmap logo, String label, View.OnClickListener listener) {
            this.logo = logo;
            this.label = label;
            this.listener = listener;
        }
    }
}
