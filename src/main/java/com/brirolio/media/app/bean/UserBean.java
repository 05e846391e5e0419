/*
 * Holds a single login id string, null until setLogin_id is called, and toString prints it for
 * logging.
 */
package com.brirolio.media.app.bean;

public class UserBean {

    private String login_id;

    @Override
    public String toString() {
        return "UserBean{" +
                "login_id='" + login_id + '\'' +
                '}';
    }

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }
}
