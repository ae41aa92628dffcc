package com.cytevan.health.base;

/**
 * Builds the text of a QR code.
 */
public class QrCodeBuilder {

    /**
     * A user code holds the link to the user's page, the same link as "my QR code".
     */
    public static String build(QrCodeInfo info) {
        return "https://www.health-app.example/article/#/userinfo/" + info.getUserId();
    }
}
