package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

/**
 * Push-notification topics: every device, logged-in socios, and guests.
 */
public enum Topics implements Serializable {
    /**
     * These strings are the topic names subscribed to. Changing one moves devices to another
     * topic.
     */
    TODOS("todos"), SOCIOS("socios"), INVITADOS("invitados");

    private final String topic;

    Topics(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
