/*
 * Immutable event carrying the status code and server message of a lost login, read by bus
 * subscribers.
 */
package com.galsatra.baselibs.net.event;

/**
 * description: 登录状态失效（在其它设备登录）时通过RxBus发送的事件
 */
public class LoginStatusEvent {

    private int status;
    private String message;

    public LoginStatusEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
