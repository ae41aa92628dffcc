package com.cytevan.health.base;

/**
 * What a QR code shows: its type (1 is a user) and the user's id.
 */
public class QrCodeInfo {

    private final int type;
    private final int userId;

    public QrCodeInfo(int type, int userId) {
        this.type = type;
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
