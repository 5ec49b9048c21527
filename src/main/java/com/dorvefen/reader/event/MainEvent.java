/*
 * Event with public fields whose meaning is set by type and fragType. Each constructor fills a
 * different subset: the coupon list, or pagetype, url and find_id. Fields a constructor does not
 * set keep Java defaults, 0 or null.
 */
package com.dorvefen.reader.event;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;

import java.util.List;

public class MainEvent {

    public int type;
    public int fragType;
    public List<HomeIndexBean.GrantCoupons> list;
    public int pagetype;
    public String url;
    public String find_id;

    public MainEvent(int type, int fragType) {
        this.type = type;
        this.fragType = fragType;
    }

    /**
     * list is stored as given; the caller's list is shared with any receiver.
     */
    public MainEvent(int type, int fragType, List<HomeIndexBean.GrantCoupons> list) {
        this.type = type;
        this.fragType = fragType;
        this.list = list;
    }

    public MainEvent(int type, int fragType, int pagetype, String url, String find_id) {
        this.type = type;
        this.fragType = fragType;
        this.pagetype = pagetype;
        this.url = url;
        this.find_id = find_id;
    }
}
