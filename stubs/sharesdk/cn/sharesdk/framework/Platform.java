/*
 * Stand-in for the sharing SDK's Platform, which can't be had here. It sends nothing anywhere:
 * sharing shows a toast naming the platform and what was shared.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.Toast;

public class Platform {

    private final Context context;
    private final String name;

    public Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void share(ShareParams params) {
        Toast.makeText(context, "Shared to " + name + ": " + params.title + " " + params.url, Toast.LENGTH_SHORT).show();
    }

    /**
     * What is shared.
     */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
