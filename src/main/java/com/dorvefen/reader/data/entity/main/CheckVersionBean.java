/*
 * Describes the latest release as six text fields. Every value, including the update type and the
 * timestamp, is kept as text, so any check against them is a string comparison.
 */
package com.dorvefen.reader.data.entity.main;

/**
 * The newest app version (public/update/checkVersion), shown by CheckVersionDialog.
 */
public class CheckVersionBean {
    private String title;
    /** What is new in this version. */
    private String desc;
    private String version_name;
    /** Server timestamp, as text. */
    private String createtime;
    /** "2" means the update is forced. */
    private String update_type;
    /** Where the APK is downloaded from. */
    private String down_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Text as received; nothing here compares it with the installed version.
     */
    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Returned as text, so a check for a forced update must compare with the string "2", not the
     * number 2; null or any other text is not "2".
     */
    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
