package com.valdatro.lsd.bklibrary.util;

/**
 * Title and body of a config-driven modal, with an optional link that a "modalout" action opens.
 * The body is also read as the message.
 */
public class ModalContent {
    private final String title;
    private final String body;
    private final String url;

    public ModalContent(String title, String body) {
        this(title, body, null);
    }

    public ModalContent(String title, String body, String url) {
        this.title = title;
        this.body = body;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getHeading() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getMessage() {
        return body;
    }

    public String getUrl() {
        return url;
    }
}
