/*
 * Carries a chosen province, city and area, plus an optional address, as one event object. All
 * four values are mutable through setters after construction.
 */
package com.dorvefen.reader.event;

import com.dorvefen.reader.data.entity.main.AggregateEntity;

public class CityChooseEvent {
    private AggregateEntity.Aggregate province;
    private AggregateEntity.Aggregate.City city;
    private AggregateEntity.Aggregate.City.Area area;
    private String address;

    /**
     * Leaves address null; use the four-argument constructor when an address string is known.
     */
    public CityChooseEvent(AggregateEntity.Aggregate province, AggregateEntity.Aggregate.City city, AggregateEntity.Aggregate.City.Area area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    /**
     * Stores the three region levels as given, without checking that city belongs to province or
     * area to city.
     */
    public CityChooseEvent(AggregateEntity.Aggregate province, AggregateEntity.Aggregate.City city, AggregateEntity.Aggregate.City.Area area,String address) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AggregateEntity.Aggregate getProvince() {
        return province;
    }

    public void setProvince(AggregateEntity.Aggregate province) {
        this.province = province;
    }

    public AggregateEntity.Aggregate.City getCity() {
        return city;
    }

    public void setCity(AggregateEntity.Aggregate.City city) {
        this.city = city;
    }

    public AggregateEntity.Aggregate.City.Area getArea() {
        return area;
    }

    public void setArea(AggregateEntity.Aggregate.City.Area area) {
        this.area = area;
    }

}
