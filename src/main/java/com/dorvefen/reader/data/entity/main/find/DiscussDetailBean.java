/*
 * Joins the reviewer, the review body with its images, and the reviewed shop into one flat object,
 * so one detail call fills the whole screen. Because it travels between screens as JSON, renaming
 * a field breaks that handoff unless both sides change together.
 */
package com.dorvefen.reader.data.entity.main.find;

import java.util.List;

/**
 * One quality review in full (user/news/quality_comment_detail). FindFrgment passes it to
 * QualityEvaluationActivity as JSON under "detailBeans".
 */
public class DiscussDetailBean {
    /** The reviewer. */
    private String nickname;
    /** The reviewer's avatar URL. */
    private String portrait;
    /** Server timestamp, as text. */
    private String createtime;
    private String content;
    /** Image URLs shown in the banner. */
    private List<String> images;
    /** The reviewed shop. */
    private String shop_id;
    /** Name of the reviewed shop. */
    private String name;
    /** The shop's logo URL. */
    private String logo;
    /** Average price per person, as text. */
    private String avg_price;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null until mapped; an empty list leaves the banner with nothing to show.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * The shop fields sit flat on this class rather than nested, so shop_id, name, logo and
     * avg_price together describe the shop.
     */
    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Text as received; parse it before any arithmetic.
     */
    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }
}
