/*
 * Holds one list row: a title, two text strings, a drawable id and a raw audio id. MainActivity
 * builds one per title index and hands the list to MyAdapter, which reads them through the
 * getters.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

public class Model {

    String title, desc,brandNewDesc;
    int icon;
    int soundfile;

    public Model(String title, String desc,String brandNewDesc, int icon,int soundfile) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.soundfile = soundfile;
        this.brandNewDesc = brandNewDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getBrandNewDesc() {
        return brandNewDesc;
    }

    public int getIcon() {
        return icon;
    }

    public int getSoundfile() {
        return soundfile;
    }
}
