// Stand-in for the ad and push SDK's push settings builder: it keeps each setting and a() hands
// them to the SDK object. No push messages are real here.
package com.android.whatissdk.a.a;

public class a_2 {
    public String key;
    public String content;
    public String title;
    public int icon;
    public Class<?> activity;
    public String channelName;
    public int largeIcon;

    public a_2 a(String key) {
        this.key = key;
        return this;
    }

    public a_2 b(String content) {
        this.content = content;
        return this;
    }

    public a_2 c(String title) {
        this.title = title;
        return this;
    }

    public a_2 a(int icon) {
        this.icon = icon;
        return this;
    }

    public a_2 a(Class<?> activity) {
        this.activity = activity;
        return this;
    }

    public a_2 d(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public a_2 b(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public void a() {
        com.android.whatissdk.b.g().pushSettings = this;
    }
}
