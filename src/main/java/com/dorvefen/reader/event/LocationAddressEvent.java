/*
 * Event holding a location string and two integer counters, mesType and mesNum. The fields are
 * public, so the getters and setters are optional. The no-argument constructor leaves location
 * null and both counters 0.
 */
package com.dorvefen.reader.event;

public class LocationAddressEvent {
    public String location;
    public int mesType = 0;
    public int mesNum = 0;

    public LocationAddressEvent() {
    }

    /**
     * Sets only the two counters; location stays null until setLocation is called.
     */
    public LocationAddressEvent(int mesType,int mesNum) {
        this.mesType = mesType;
        this.mesNum = mesNum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getMesType() {
        return mesType;
    }

    public void setMesType(int mesType) {
        this.mesType = mesType;
    }

    public int getMesNum() {
        return mesNum;
    }

    public void setMesNum(int mesNum) {
        this.mesNum = mesNum;
    }
}
