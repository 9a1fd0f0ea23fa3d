package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Answer of getUrlMultipagos: the payment page to open, as a URL or as HTML.
 */
public class MultipagosHtmlDTO implements Serializable {

    /**
     * Both start as "", so an empty string, not null, marks whichever form was not sent.
     */
    private String url = "";
    private String html = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
